package app.elmebex.vn.jpbenkiyo.multimedia;

import android.app.Activity;

/**
 * Activity that holds the greeting-culture text as a package-private, non-final instance field, so
 * code in the same package can read or replace it per instance. The prose is in Vietnamese. Each
 * "\n" ends a paragraph. The leading spaces and "+" mark the three bowing styles as indented list
 * items, so keep them if the text is re-split or edited.
 */
public class Biquyet_Culture_Detail extends Activity {
	// Text describing Japanese greeting customs and bowing etiquette.
	String str_vanhoachaohoi = "Trong giao tiếp truyền thống của người Nhật có những quy tắc, lễ nghi mà mọi người đều phải tuân theo tuỳ thuộc vào địa vị xã hội, mối quan hệ xã hội của từng người tham gia giao tiếp. Từ những quy tắc, quy định trong cách chào hỏi, xưng hô đến những cách ứng xử cụ thể trong gia đình thể hiện những nghi thức chào hỏi.\n" +
			"Các du học sinh nên tìm hiểu nét văn hóa này trước khi du học Nhật Bản để có cái nhìn tổng quan nhất văn hóa giao tiếp của người Nhật, tránh những bỡ ngỡ ban đầu.Tất cả các lời chào của người Nhật bao giờ cũng phải cúi mình và kiểu cúi chào như thế nào phụ thuộc vào địa vị xã hội, từng mối quan hệ xã hội của mỗi người khi tham gia giao tiếp.\n" +
			" Một quy tắc bất thành văn là “người dưới” bao giờ cũng phải chào “người trên” trước và theo quy định đó thì người lớn tuổi là người trên của người ít tuổi, nam là người trên đối với nữ, thầy là người trên (không phụ thuộc vào tuổi tác, hoàn cảnh), khách là người trên… \n" +
			" Người Nhật sử dụng ba kiểu cúi chào sau:\n" +
			" + Kiểu Saikeirei: cúi xuống từ từ và rất thấp là hình thức cao nhất, biểu hiện sự kính trọng sâu sắc và thường sử dụng trước bàn thờ trong các đền của Thần đạo, chùa của Phật giáo, trước Quốc kỳ, trước Thiên Hoàng. \n" +
			" + Kiểu cúi chào bình thường: thân mình cúi xuống 20-30 độ và giữ nguyên 2-3 giây. Nếu đang ngồi trên sàn nhà mà muốn chào thì đặt hai tay xuống sàn, lòng bàn tay úp sấp cách nhau 10-20cm, đầu cúi thấp cách sàn nhà 10-15cm.\n" +
			" + Kiểu khẽ cúi chào: thân mình và đầu chỉ hơi cúi khoảng một giây, hai tay để bên hông.Người Nhật chào nhau vài lần trong ngày, nhưng chỉ lần đầu thì phải chào thi lễ, những lần sau chỉ khẽ cúi chào.\n" +
			" Ngay cả người Nhật cũng thấy những nghi thức cúi chào này hết sức rườm rà nhưng nó vẫn tồn tại trong quá trình giao tiếp từ thế hệ này qua thế hệ khác và cho đến tận ngày nay.";
	
}
