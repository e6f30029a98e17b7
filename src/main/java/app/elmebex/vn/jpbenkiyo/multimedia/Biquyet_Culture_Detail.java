/*
 * Shows one Japanese-culture article on a detail screen, chosen by an index that the launching
 * Intent carries. The title, picture and Vietnamese body text come from three parallel nine-entry
 * arrays: titles, images and items. The body texts sit in string fields that items gathers once
 * the activity instance is built. onCreate is the only method. It inflates the layout, sets the
 * opening transition, reads the index, then fills the title, picture and body views from the same
 * slot of each array.
 */
package app.elmebex.vn.jpbenkiyo.multimedia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

/**
 * Extends the framework Activity directly, so only platform APIs are used here. All content lives
 * in instance fields that are set up when the system creates the activity, before onCreate runs.
 * Nothing is written to or read back from savedInstanceState. After a configuration change the new
 * instance rebuilds the same arrays and reads the index again from the Intent that getIntent
 * returns, so it shows the same topic without any saved state.
 */
public class Biquyet_Culture_Detail extends Activity {
    /**
     * Body text for slot 0 of items, paired with titles[0] "NÚI PHÚ SĨ" and R.drawable.nuiphusi.
     * It is built from adjacent literals joined with +. It holds no "\n", so the body view wraps
     * it as one continuous paragraph. Because the index defaults to 0, this is also the article
     * shown when the caller sends no "position" extra. Editing the wording is harmless, but its
     * pairing with the title and picture depends only on it staying first in items.
     */
    String str_nuiphusi = "Với độ cao 3776m, núi Phú Sĩ là ngọn núi cao nhất ở Nhật Bản " +
            "và cũng là ngọn núi được nhiều người Nhật yêu thích nhất. Núi Phú Sĩ nằm trên " +
            "đường ranh giới giữa hai tỉnh Shizuoka và Yamanashi ở trung bộ đảo chính Honshu." +
            "Núi Phú Sĩ có hình chóp tuyệt đẹp, nổi tiếng trên toàn thế giới như là biểu tượng " +
            "của Nhật Bản đồng thời tạo cảm hứng cho nhiều thế hệ các nghệ sĩ và thi sĩ của " +
            "xứ Phù Tang. Tuy đã nằm im từ năm 1707, ngọn núi này vẫn được các nhà địa chất " +
            "học xếp vào loại núi lửa đang hoạt động.Tại đỉnh núi Phú Sĩ có một miệng núi lửa " +
            "với đường kính khoảng 850m và sâu 220m. Trên núi, cây cối chỉ mọc được từ độ cao " +
            "2400-2800m trở xuống, còn từ độ cao đó lên tới đỉnh núi là những sườn núi trơ trụi " +
            "chỉ có nham thạch. Đường kính ở chân núi, kể cả các vùng nham thạch rộng lớn, vào " +
            "khoảng 40-50km. Nham thạch từ núi Phú Sĩ được phát hiện thấy ở đáy biển gần " +
            "Tagonoura, cho thấy dòng nham thạch từng phun lên tới độ cao gần 4000m. Núi Phú Sĩ " +
            "khác thường ở chỗ hoàn toàn không có hoạt động phun khói hay động đất, tuy là núi " +
            "lửa tương đối trẻ.Hiện tại, nhiều người leo núi Phú Sĩ như một thú vui. Trong mùa " +
            "leo núi, từ ngày 1/7 đến 31/8, mỗi ngày có đến hàng chục ngàn người leo núi Phú Sĩ. " +
            "Song, leo núi Phú Sĩ khởi đầu là một tập tục mang tính chất tôn giáo. Lịch sử của " +
            "núi Phú Sĩ với vai trò trung tâm hành hương có nghĩa là trước khi việc leo núi " +
            "này trở thành thú vui giải trí, có rất nhiều quy định nghiêm ngặt cho những ai " +
            "muốn lên tới đỉnh cao nhất nước Nhật. Một ví dụ là từ năm 1871 trở về trước, " +
            "phụ nữ hành hương bị cấm không được vượt quá trạm thứ 2. Lý do là vì người ta nói " +
            "phụ nữ làm ô uế sự hiện diện của thánh thần nên có thể gây ra thời tiết xấu.Xưa kia " +
            "có những thủ tục nhất định trong việc leo núi Phú Sĩ. Những người hành hương " +
            "phải tẩy rửa thân thể trong sạch tại 5 hồ lớn ở chân núi, và lưu lại một đêm tại " +
            "các nhà trọ kiểu đặc biệt.Những người hành hương mặc đồ trắng, lên tới trạm thứ " +
            "8 và nghỉ một đêm trong lều. Sáng sớm hôm sau, họ sẽ lên đỉnh núi để ngắm bình minh, " +
            "tiếng Nhật gọi là goraiko, sau đó đi một vòng quanh miệng núi lửa trước khi xuống " +
            "núi theo một đường khác.Ngày nay vẫn có thể gặp những người ăn vận đồ trắng leo " +
            "núi Phú Sĩ. Họ là các tín đồ của Fujikyo - một đoàn thể vừa mang những yếu tố của " +
            "Thần đạo, vừa mang những yếu tố của đạo Phật - coi ngọn núi như một nơi linh thiêng. " +
            "Tục truyền rằng người sáng lập ra Fujikyo đã 128 lần lên tới đỉnh Phú Sĩ trong " +
            "quãng đời 106 năm của mình";
    /**
     * Body text for slot 1, shown under the "HOA ANH ĐÀO" title with R.drawable.hoaanhdao. It
     * mixes Vietnamese with kanji and katakana. Java strings hold all of these as ordinary
     * characters, so the text is passed to setText unchanged, with no escaping or conversion. The
     * single quotes inside sit within a double-quoted literal and need no backslashes. Keeping a
     * space at the start or end of each joined piece is what stops words from running together
     * after concatenation.
     */
    String str_hoaanhdao="Anh đào Nhật Bản (Sakura, kanji: 桜 hay 櫻; katakana: サクラ; Hán-Việt: Anh)" +
            " là tên gọi chung của một số giống thực vật trong chi Mận mơ (còn gọi chi Anh đào)," +
            " thuộc họ Hoa hồng, nhưng không kể mai mơ, đào và hạnh. Các loài cây này trồng chủ" +
            " yếu để làm cảnh. Loài anh đào cho trái không thuộc nhóm này.Với người Nhật, Sakura" +
            " zensen tượng trưng cho sắc đẹp, sự mong manh và trong trắng, là loại hoa 'thoắt nở " +
            "thoắt tàn' nên được các samurai yêu thích, vì nó tượng trưng cho 'con đường chết' " +
            "của người võ sĩ (sống và chết như hoa anh đào). Khắp nơi trên đất nước Nhật Bản " +
            "đều có hoa anh đào, đặc biệt ở trong các công viên, ven sông, dọc theo bờ kênh, " +
            "trong sân các ngôi biệt thự. Ở Nhật Bản, hoa anh đào thường nở vào mùa xuân, tuy " +
            "từng nơi mà hoa có thể nở sớm hơn hay muộn hơn. Ở miền Nam Nhật ấm áp hơn, hoa có " +
            "thể nở từ cuối tháng 1 trong khi vùng Hokkaido phía Bắc Nhật Bản, hoa có thể nở vào" +
            " tháng 5. Do vậy người yêu thích hoa anh đào có thể ngắm hoa theo hành trình đi từ" +
            " Nam lên Bắc trong nước Nhật hàng tháng trời, đối lập với lá momizi trong sắc mùa" +
            " thu, đỏ thắm dần từ Bắc xuống Nam.Trong mùa hoa anh đào nở, nước Nhật như được " +
            "bao phủ trong một đám mây hoa và những cánh hoa rơi rụng lả tả trong gió như một" +
            " trận mưa hoa vừa kiêu hãnh vừa bi tráng, người Nhật thường tổ chức lễ hội mừng hoa" +
            " khắp nước. Thanh niên nam nữ tổ chức cắm trại vui chơi. Các cụ già ngồi uống rượu" +
            " sake dưới gốc cây. Trong khi uống sake, nếu có một cánh hoa rơi rụng vào chén rượu" +
            " thì mọi người thường hân hoan cho đó là điều may mắn. Các đời thủ tướng Nhật thường" +
            " tổ chức chiêu đãi các đoàn khách ngoại giao đến vườn thượng uyển Shinjuku Gyoen " +
            "uống rượu ngắm hoa.Có truyền thuyết cho rằng 'sakura' là cách gọi lái từ 'sakuya', " +
            "trích từ tên của nữ thần Konohana-Sakuya-hime - một vị thần được nhắc đến trong " +
            "cuốn lịch sử “Cổ sự ký” (Kojiki) của Nhật. Theo truyền thuyết, nữ thần này chính" +
            " là người đầu tiên gieo hạt giống cây hoa anh đào trên núi Phú Sĩ nên được coi là" +
            " nữ thần Sakura. Nữ thần có sắc đẹp tuyệt vời và loài hoa sakura khi nở cũng mang" +
            " vẻ đẹp tựa như sắc đẹp của bà. Có lẽ vì thế người ta cho rằng tên Sakura bắt nguồn từ đó.";
    /**
     * Body text for slot 2, paired with the "KIMONO" title and R.drawable.kimono. The curly
     * quotation marks inside are ordinary characters, not Java string delimiters, so they appear
     * as written and need no escaping. Only straight double quotes would have to be escaped if
     * added here. Like the other literal-chained texts, it forms a single paragraph because no
     * "\n" appears in it.
     */
    String str_kimono = "Kimono có nghĩa là: “đồ để mặc”, hoặc Hòa phục, nghĩa là “y phục Nhật” là loại " +
            "y phục truyền thống của Nhật Bản.Kimono dành cho phụ nữ chỉ có một cỡ duy nhất, người mặc cần" +
            " phải bó y phục lại cho phù hợp với bảnthân mình. Kimono có 2 loại, tay rộng và tay ngắn. " +
            "Phụ nữ đã lấy chồng thường không mặc loại tay rộng vì rất vướng víu khi làm việc. Khi mặc kimono" +
            " phải mặc juban trước, là một áo kimono lót để bảo vệ kimono khỏi dơ, sau đó cuốn bên phải vào " +
            "trước, bên trái vào sau, và thắt lại bằng thắt lưng Obi làm bằng lụa, rất đắt tiền. Nếu quấn bên" +
            " trái trước nghĩa là bạn sắp đi dự tang lễ. Việc mặc kimono mất thời gian, và hầu như không thể" +
            " tự mặc. Người mặc kimono phải đi guốc gỗ, và mang bít tất Tabi màu trắng.Người Nhật đã sử dụng " +
            "kimono trong vài trăm năm nay. Ngày nay, kimono thường chỉ được sử dụng vào các dịp lễ tết. " +
            "Phụ nữ Nhật mặc kimono phổ biến hơn nam giới, và thường là kimono có màu và hoa văn nổi bật. " +
            "Phái nam dùng kimono chủ yếu trong lễ cưới và buổi lễ trà đạo. Kimono dành cho nam giới thường " +
            "không có hoa văn, và có màu tối hơn.Yukata là loại kimono mỏng mặc mùa hè, thường làm bằng vải " +
            "mát như cotton. Khi đến onsen (suối nước nóng), người ta thường mặc yukata.";

    // Holds the Vietnamese text about Japanese samurai and their culture.
    String str_samurai="SAMURAI (Bushi) - Võ sĩ đạo Nhật Bản - Văn Hóa Nhật Bản Samurai (hay bushi) là những chiến binh Nhật Bản cận đại. Họ được hình thành sau này bởi tầng lớp quân sự thống trị mà cuối cùng đã trở thành tầng lớp xã hội cao nhất của thời kì Edo (1603-1867). Samurai sử dụng một loạt vũ khí như cung tên, giáo và súng, nhưng biểu tượng cũng như vũ khí chính của họ là kiếm.\ufeffVăn hóa Nhật Bản đã có hàng ngàn năm lịch sử,các nhà khoa học cho rằng dân tộc Nhật  Bản bắt nguồn từ nhiều nhóm người từ nhiều vùng đất khác nhau của Châu Á, bao  gồm cả Hàn Quốc và Trung Quốc di cư đến. Với mong muốn giúp các bạn tìm hiểu thêm về Nhật Bản , Echigo xin giới thiệu các bạn về Samurai của Nhật.\n"+
  
  		"Vào khoảng năm 4500 trước công nguyên,quần đảo Nhật Bản được rất nhiều ngư  dân,nông dân , thợ săn cư trú. Nền văn hóa sơ khai được gọi là Jomon vì  thời kỳ này người ta thường dùng hoa văn dây thừng để tô điểm.Người Ainu chính là những cư dân đầu tiên của quần đảo Nhật Bản.Hiện nay  người Ainu vẫn còn ở hầu hết các quần đảo Cực Bắc,bây giờ là Hockaido.Nền văn hóa chủ yếu kế tiếp của Nhật Bản xuất hiện vào khoảng năm 200 trước công  nguyên, cư dân Nhật Bản còn gọi là YAYOI ,người Yayoi hầu hết làm nghề  nông,các nhà khoa học tin rằng người Nhật Bản ngày nay có dáng vóc và ngôn ngữ  rất giống người Yayoi xa xưa.Trong suốt chiều dài lịch sử Nhật Bản,chiến tranh luôn đong vai trò quan trọng.  Những bộ tộc hiếu chiến kiểm soát hầu hêt quần đảo này,mỗi bộ tộc đều có các tộc  trưởng.Nhật Bản chỉ có khoảng 20% đất đai thích hợp cho nông nghiệp. Chính vì sự  tranh giành quyền kiểm soát đất đai đã tạo ra tầng lớp SAMURAI mà Việt  Nam ta thường gọi là võ sĩ đạo ,kiếm sĩ....\n"+
  		"Samurai (hay bushi) là những chiến binh Nhật Bản cận đại.Họ được hình thành sau này bởi tầng lớp quân sự thống trị mà cuối cùng đã trở thành tầng lớp xã hội cao nhất của thời kì Edo (1603-1867). Samurai sử dụng một loạt vũ khí như cung tên, giáo và súng, nhưng biểu tượng cũng như vũ khí chính của họ là kiếm.Vào năm 660 trước công nguyên,theo truyền thuyết ,Jimmu Tenno trở thành  chủ soái của các bộ tộc hiếu chiến .Tenno còn được biết đến với bệt hiệu làChiến  Binh Siêu Phàm . Ông đã đưa dân tộc mình từ Kiushu đến chinh phục vùng Kinki  ,lập nên triều đại Yamoto.Những người đứng đầu triều đại này luôn tin rằng họ là  con cháu của một dòng dõi siêu phàm.Bộ tộc Yamoto đã tấn công vào các quốc gia trên đất liền ở Châu Á. Trong số  những mục tiêu của họ có cả Trung Quốc ,Hàn Quốc. Họ đã du nhập văn hóa,kỹ thuật  và nghệ thuật của hai quốc gia này.Những chiến binh Yayoi xa xưa đã biết chế tạo áo giáp, vũ khí trong các thế kĩ  sau đó .Họ là những nhân tố của các Saimurai tại Nhật Bản.Vũ khí của thời kì sơ  khai này là bao gồm cung tên và kiếm. Một sự thay đổi lớn đã diễn ra khi ngựa được du nhập vào Nhật Bản. Đến thế kỉ thứ 15 thì súng được đưa  vào các trận đánh.Vào thời kì này nước Nhật đã đè cao một khái niệm được du nhập  từ Trung Quốc đó là Tinh thần thượng võ của chiến binh mà người Nhật gọi  đó là Bushido\nTinh thần thượng võ này đã dẫn dắt hành vi của tầng lớp Samurai. Một trong những  triết lí của Bushido là Người võ sĩ không hề biết sợ hãi cái gì kể cả cái  chết Chính sự can trường này sẽ cho võ sĩ đạo một sự yên tĩnh trong tâm hồn  và sưc mạnh để phục vụ chủ nhân một cách trung thành,họ sẵn sàng hy sinh tính  mạng nế cần. Vì vậy họ là những người có tinh thần trách nhiệm rất cao.Samurai buộc phải sống một cuộc sống theo quy tắc đạo đức của bushido (“Con đường võ sĩ đạo”). Nho giáo được củng cố mạnh mẽ và trở thành điều tất yếu, bushido nhấn mạnh các khái niệm như sự trung thành với chủ nhân, kỉ luật cá nhân và tôn trọng, hành vi đạo đức. Nhiều Samurai cũng rút ra các giáo lý và cách thực hành của Phật giáo Thiền tông.Các Samurai thường sử dụng hai loại kiếm ,đó là Trường Kiếm (Daito-Katana)  dài hơn 60cm và Đoản Kiếm (Shoto-Wakizashi) dài từ 30cm đến 60cm. Các  thanh kiếm cổ xưa thường thẳng.Có kiểu dáng xuất phát từ Hàn Quốc và Trung Quốc.  Sau đó Samurai đã thiết kế cho mình những thanh kiếm lưỡi cong sắc bén và cứng  cáp hơn như chúng ta biết sau này.Tầng lớp Samurai đã nổi bật từ những cuộc chiến tranh giành đất đai giữa 3 bộ  tộc chính: Minamoto, Fujiwara và Taira Một số Samurai có liên hệ khá mật thiết với giai cấp thống trị,số còn lại được  các Daimiyo (chủ đất phong kiến) thuê mướn. Họ luôn trung thành tuyệt đối  với các chủ đất , đổi lại họ được nhận đất đai và chức vụ. Các Daimyo tuyển dụng  các Samurai để bảo vệ đất đai ,phát triển quyền lực.\n"+
  		"Cùng thời gian đó, có nhiều chiến binh được thuê bởi các địa chủ giàu có đã phát triển độc lập từ chính quyền trung ương và xây dựng quân đội bảo vệ riêng của họ.Hai gia tộc mạnh nhất trong số những gia tộc địa chủ, Minamoto và Taira, cuối cùng cũng đã thách thức chính quyền trung ương và gây hấn lẫn nhau để giành quyền lực tốithượng trên cả nước. Minamoto Yoritomo đã giành chiến thắng và thành lập chính quyền quân đội mới năm 1192, dẫn đầu bởi các shogun hay chỉ huy quân đội tối cao. Samurai sẽ thống trị Nhật Bản trong vòng hơn 700 năm tới.Trong thời kì hỗn loạn của các quốc gia hiếu chiến ở thế kỉ thứ 15 và 16, Nhật Bản tan đàn xẻ nghé thành hàng chục quốc gia độc lập thường xuyên gây hấn với nhau. Bởi vậy, nhu cầu của các chiến binh tăng cao. Đó cũng là thời đại khi các ninja, chiến binh chuyên về chiến tranh trái tập tục, hoạt động tích cực nhất. Nhiều bộ phim samurai nổi tiếng của Kurosawa được quay trong khoảng thời gian này.Đất nước cuối cùng cũng thống nhất vào cuối những năm 1500, và một hệ thống đẳng cấp xã hội cứng nhắc được thành lập vào thời Edo đặt các samurai lên hàng đầu, kế đó là nông dân, thợ thủ công và thương nhân. Trong thời gian này, samurai buộc phải sống ở các thị trấn lâu đài, là những người duy nhất được phép sở hữu và mang kiếm đồng thời cũng được daimyo hay lãnh chúa chuá cấp cơm gạo. Samurai vô chủ được gọi là ronin và gây ra nhiều rắc rối nhỏ trong những năm 1600. Năm 1876 Hoàng đế Meiji (Minh Trị) ban hành lệnh phế đao,các Samurai mất  hẳn quyền mang kiếm và nghề nghiệp của mình . Cũng từ đó vị trí đặc biệt của họ  trong xã hội cũng biến mất sau gần 1000 năm tồn tại.";

	/**
	 * Body text for slot 4, shown under "SUSHI" with R.drawable.sushi. It is one literal, so every
	 * "+" inside the quotes is a literal plus sign in the displayed article and not Java
	 * concatenation. The same goes for the "?" after the Japanese spellings. Splitting this
	 * literal into pieces for readability would need those characters kept inside the quotes to
	 * leave the screen text unchanged.
	 */
	String str_sushi = "Sushi (Nhật: すし, 寿司, 鮨, 鮓, 寿斗, 寿し, 壽司?) là một món ăn Nhật Bản gồm cơm trộn giấm (shari) kết hợp với các nguyên liệu khác (neta). Neta và hình thức trình bày sushi rất đa dạng, nhưng nguyên liệu chính mà tất cả các loại sushi đều có là shari. Neta phổ biến nhất là hải sản.Thịt sống cắt lát gọi riêng là sashimi.Nguồn gốcTừ xưa, người Nhật đã biết cách ủ cá, tôm, hải sản vào nắm cơm để giữ được mùi vị thơm ngon. Khi ủ, cơm thường được trộn với một chút giấm cho chua chua ngọt ngọt. Mà cũng chính vì thế mà cá ủ trong cơm được chuyển hóa thành sushi.+Ngoài nắm cơm bên ngoài còn có vài miếng rong biển, tảo biển hoặc rau để bổ sung thêm vị rau ngọt ngọt. Có nhiều loại sushi như california roll, salmon sushi,...Các loại sushi+Có nhiều loại sushi, tùy theo cách chế biến.Loại thứ nhất là sushi nắm, gọi là nigirizushi. Cơm sumeshi được đắp lên bằng một một miếng tane. Ở giữa thường có một chút wasabi. Phía trên miếng tane có thể có một chút gừng xay nhuyễn hoặc vài hạt hành xanh thái nhỏ. Loại này phổ biến nhất.Loại thứ hai là sushi cuộn, gọi là makizushi được cuốn như các đồ ăn cuốn của Việt Nam, nhưng bên ngoài là lớp rong biển sấy khô.Loại thứ ba là sushi gói như bánh, gọi là oshisushi.Loại thứ tư là sushi lên men, gọi là narezushi. Sushi ủ trong một thời gian dài cho lên men.Loại thứ năm là sushi rán, gọi là inarizushi. Sushi tẩm xì dầu rồi rán trong dầu sôi.Mỗi địa phương ở Nhật Bản lại có những nét riêng trong chế biến sushi. Có thứ sushi, nhưng không làm từ hải sản và cũng không có sumeshi, mà lại là trứng trộn đường rán lên. Có loại sushi cuộn mà bên trong có natto, thứ đậu tương ủ cho lên men nổi tiếng của Nhật Bản.Sushi thường được chấm với mù tạt (wasabi) hoặc nước tương Nhật Bản rồi thưởng thức.";
	/**
	 * Body text for slot 5, shown under "TRÀ ĐẠO" with R.drawable.tradao. It is a single literal
	 * that includes kanji and the bracketed "[*]" marker as plain characters, and these are
	 * displayed exactly as written. No formatting, links or markup are parsed from it, because the
	 * whole string goes straight to setText.
	 */
	String str_tradao = "Trà đạo được biết đến như một loại nghệ thuật thưởng thức trà trong văn hóa Nhật Bản, Trà đạo được phát triển từ khoảng cuối thế kỷ 12.Theo truyền thuyết Nhật, vào khoảng thời gian đó, có vị cao tăng người Nhật là sư Eisai (1141-1215), sang Trung Hoa để tham vấn học đạo. Khi trở về nước, ngài mang theo một số hạt trà về trồng trong sân chùa. Sau này chính Eisai này đã sáng tác ra cuốn 'Khiết Trà Dưỡng Sinh Ký' (Kissa Yojoki), nội dung ghi lại mọi chuyện liên quan tới thú uống trà.Từ đó, dần dần công dụng giúp thư giãn lẫn tính hấp dẫn đặc biệt của hương vị trà đã thu hút rất nhiều người dân Nhật đến với thú uống trà. Họ đã kết hợp thú uống trà với tinh thần Thiền của Phật giáo để nâng cao nghệ thuật thưởng thức trà, phát triển nghệ thuật này trở thành trà đạo (chado, 茶道), một sản phẩm đặc sắc thuần Nhật.Từ uống trà, cách uống trà, rồi nghi thức uống trà cho đến trà đạo là một tiến trình không ngưng nghỉ mà cái đích cuối cùng người Nhật muốn hướng tới đó là cải biến tục uống trà du nhập từ ngoại quốc trở thành một tôn giáo trong nghệ thuật sống của chính dân tộc mình, một đạo với ý nghĩa đích thực của từ này. Hiển nhiên ở đây trà đạo, không đơn thuần là con đường, là phép tắc uống trà, mà trên hết là một phương tiện hữu hiệu nhằm làm trong sạch tâm hồn bằng cách, trước tiên, hòa mình với thiên nhiên, để từ đây tu sửa tâm, nuôi dưỡng tính và đạt tới giác ngộ.和 - 敬 - 清 - 寂 (Hòa - Kính - Thanh - Tịch)[*]Hòa - Kính - Thanh - Tịch, đây là bốn nguyên tắc cơ bản của Trà đạo. Phật giáo thường dùng thuật ngữ ' ngón tay chỉ mặt trăng'. Suy rộng ra, Trà đạo là con đường mà đi hết con đường đó sẽ đến nơi có 'trà vừa ngon vừa không ngon'.Cũng như nhiều thứ cần phải rèn luyện học tập, Trà đạo luôn gắn liền với thực hành. Khác với trông chờ vào đâu đó, Trà đạo thuộc về bên lối sống 'tự làm chủ bản thân'.";
	/**
	 * Body text for slot 6, shown under "RƯỢU SAKE" with R.drawable.ruousake. It is a single
	 * literal with no line breaks, so it renders as one paragraph. The ellipsis character and the
	 * exclamation mark are part of the text. The field has package access and is not final, so it
	 * is items, filled at construction, that decides what onCreate shows. Reassigning this field
	 * later would leave items holding the original string.
	 */
	String str_ruousake = "Sake là loại rượu truyền thống của người Nhật. Xuất hiện từ khoảng 2000 về trước. Sake là loại thức uống chuyên dành cho các nghi lễ của Thần Giáo Nhật Bản, dần dần được sản xuất để tiêu dùng và xuất khẩu đi các nước. Hiện nay, Sakê là một trong những sản phẩm nông nghiệp của Nhật Bản được sản xuất và tiêu thụ trong nước và xuất khẩu.Không như nhiều người lầm tưởng, rượu Sake hoàn toàn không có dính dáng gì với cây Sakê, một loại cây cùng họ với mít mọc rãi rác khắp Việt Nam. Nguyên liệu để làm rượu Sake là gạo, mốc vàng, men bia và nước, cách làm cũng tương tự như cách làm rượu của người Việt Nam. Việc lựa chọn loại gạo, men, nguồn nước, cách ủ... là yếu tố quyết định đối với chất lượng của rượu Sake. Mỗi nơi có một bí quyết tạo cho rượu Sake có hương vị đặc trưng. Đến nay, người ta ước tính có khoảng 10.000 loại rượu Sake được sản xuất tại Nhật Bản.Sake là một phần của các nghi lễ Thần Giáo, trong lễ cưới, cô dâu và chú rễ cùng nhau uống 9 ly rượu Sake như là lời ước nguyện trăm năm. Trong hầu hết các vật dụng để uống rượu Sake đều có hình mặt trăng, là một trong những biểu tượng quan trọng của Thần Giáo. Sake thường được uống trước bữa ăn. Người Nhật Bản thường không ăn các món ăn làm từ gạo nếu trong bữa đã dùng rượu Sake.Theo truyền thống, khi uống Sake cũng phải cần có vật dụng và nghi lễ riêng. Một nguyên tắc quan trọng khi uống Sake là người uống không tự rót rượu. Thay vì vậy, một người trong bàn rót rượu cho mọi người hay mọi người rót rượu cho nhau. Người rót cầm bình bằng hai tay và người nhận nâng ly bằng một tay, tay kia đỡ nhẹ đáy ly.Người ta có thể uống Sake ấm, uống nóng hay uống lạnh tuỳ theo khẩu vị hay theo thời tiết, uống riêng hoặc thậm chí có thể pha với nhiều loại thức uống khác như rượu gin, bia, nước ép hoa quả… Điều quan trọng là không có nguyên tắc nào trong việc pha chế hay uống nóng hoặc uống lạnh. Một ngày nào đó bạn bỗng nổi hứng muốn uống Sake pha với rượu Ba Chúc cũng không sao, chưa biết chừng bạn sẽ phát minh ra một cách uống Sake đặt biệt nhất!";

	// Text describing Japanese greeting customs and bowing etiquette.
	String str_vanhoachaohoi = "Trong giao tiếp truyền thống của người Nhật có những quy tắc, lễ nghi mà mọi người đều phải tuân theo tuỳ thuộc vào địa vị xã hội, mối quan hệ xã hội của từng người tham gia giao tiếp. Từ những quy tắc, quy định trong cách chào hỏi, xưng hô đến những cách ứng xử cụ thể trong gia đình thể hiện những nghi thức chào hỏi.\n" +
			"Các du học sinh nên tìm hiểu nét văn hóa này trước khi du học Nhật Bản để có cái nhìn tổng quan nhất văn hóa giao tiếp của người Nhật, tránh những bỡ ngỡ ban đầu.Tất cả các lời chào của người Nhật bao giờ cũng phải cúi mình và kiểu cúi chào như thế nào phụ thuộc vào địa vị xã hội, từng mối quan hệ xã hội của mỗi người khi tham gia giao tiếp.\n" +
			" Một quy tắc bất thành văn là “người dưới” bao giờ cũng phải chào “người trên” trước và theo quy định đó thì người lớn tuổi là người trên của người ít tuổi, nam là người trên đối với nữ, thầy là người trên (không phụ thuộc vào tuổi tác, hoàn cảnh), khách là người trên… \n" +
			" Người Nhật sử dụng ba kiểu cúi chào sau:\n" +
			" + Kiểu Saikeirei: cúi xuống từ từ và rất thấp là hình thức cao nhất, biểu hiện sự kính trọng sâu sắc và thường sử dụng trước bàn thờ trong các đền của Thần đạo, chùa của Phật giáo, trước Quốc kỳ, trước Thiên Hoàng. \n" +
			" + Kiểu cúi chào bình thường: thân mình cúi xuống 20-30 độ và giữ nguyên 2-3 giây. Nếu đang ngồi trên sàn nhà mà muốn chào thì đặt hai tay xuống sàn, lòng bàn tay úp sấp cách nhau 10-20cm, đầu cúi thấp cách sàn nhà 10-15cm.\n" +
			" + Kiểu khẽ cúi chào: thân mình và đầu chỉ hơi cúi khoảng một giây, hai tay để bên hông.Người Nhật chào nhau vài lần trong ngày, nhưng chỉ lần đầu thì phải chào thi lễ, những lần sau chỉ khẽ cúi chào.\n" +
			" Ngay cả người Nhật cũng thấy những nghi thức cúi chào này hết sức rườm rà nhưng nó vẫn tồn tại trong quá trình giao tiếp từ thế hệ này qua thế hệ khác và cho đến tận ngày nay.";


    /**
     * Body text for slot 8, the last and longest, shown under "VĂN HOÁ LÀM VIỆC" with
     * R.drawable.vanhoalamviec. A single "\n" ends each heading and paragraph. A "\n\n" leaves a
     * blank line before each numbered section, and the body view renders both as line breaks. This
     * class does nothing to make long text scrollable, so whether all of it can be read depends on
     * layout_biquyet_culture_detail.
     */
    String str_vanhoalamviec="Quản lý nhân sự và những bài học thiết thực từ Nhật Bản\n" +
            "Một trong những yếu tố thành công của bất kỳ doanh nghiệp nào chính là nghệ thuật quản lý nhân sự. Yếu tố này tuy không trực tiếp tạo ra sản phẩm dịch vụ nhưng nó có vai trò rất lớn đối với việc nâng cao năng suất lao động, chất lượng sản phẩm. Và các doanh nghiệp Nhật hiểu rõ nhất tầm quan trọng của yếu tố quản lý nhân sự.Trong thế kỷ 20, rất nhiều cuộc cách mạng về quản lý nhân sự đã diễn ra tại Nhật, góp phần đáng kể vào vị thế của các doanh nghiệp nước này trên thương trường quốc tế ngày nay\n" +
            "\n" +
            "1.Công việc làm trọn đời\n" +
            "Tại Nhật, “công việc làm trọn đời” luôn là khẩu hiệu nhằm nâng cao năng suất thường được các doanh nghiệp ứng dụng, giúp tạo ra hiệu quả trong công việc. Các nhân viên Nhật, nhất là những nam nhân viên có tay nghề, thường thích làm một công việc suốt đời. Những nhân viên này ít tình nguyện đổi công ty hơn so với nhân viên ở các nước khác. Những nhân viên khác gọi là những nhân viên tạm thời, thường chiếm khoảng 6% lực lượng lao động, ngay cả ở những công ty lớn như Toyota.Khi hoạt động kinh doanh sa sút, hay khi sử dụng các kỹ thuật tiết kiệm lao động, các công ty giữ lại số công nhân viên làm việc suốt đời này trên bảng lương của họ, sa thải số công nhân tạm thời, giảm tiền thưởng và thuyên chuyển công nhân viên sang các bộ phận sản xuất khác.\n" +
            "Sự tham gia của nhân viên trong quá trình ra quyết định\n" +
            "Một số công ty Nhật khuyến khích sự hợp tác giữa người lao động và nhà quản trị bằng cách phân chia quyền lãnh đạo. Nhân viên được tham gia vào hoạt động quản trị của công ty, đây là quá trình hợp tác giữa người lao động và nhà quản trị trong việc ra quyết định kinh doanh.Ví dụ như ở Isuzu, công nhân viên bầu ra những người có quyền đại diện cho mình vào hội đồng lao động của công ty. Về những vấn đề tài chính và kinh tế, Hội đồng lao động của Isuzu được cung cấp thông tin và được tham khảo ý kiến vào việc ra quyết định. Nhưng Hội đồng không có quyền như các cổ đông vì mặc dù các cổ đông và nhân viên có số người đại diện như nhau nhưng vị chủ tịch đại diện cổ đông là người có lá phiếu quyết định.\n" +
            "\n" +
            "2.Nhóm kiểm tra chất lượng\n" +
            "Để nâng cao năng suất của công nhân viên, các công ty Nhật đã thử nghiệm nhiều phương pháp khác nhau để đề nghị công nhân viên đưa ra các sáng kiến để nâng cao sản lượng.Nhóm kiểm tra chất lượng là một trong những hoạt động đó, nhóm này bao gồm nhiều nhóm công nhân nhỏ, gặp nhau thường xuyên để phát hiện và để giải quyết các khó khăn của họ. Đây là một hoạt động có sự tham gia của nhiều cá nhân, họ tham khảo ý kiến giữa các đồng nghiệp với nhau vì mỗi một cá nhân thường không muốn quan hệ trực tiếp với nhà quản trị.\n" +
            "\n" +
            "3.Làm việc theo nhóm\n" +
            "Tại Nhật, người ta thường sử dụng phương pháp làm việc theo nhóm để thúc đẩy sự liên kết chặt chẽ trong nhóm và các công nhân quan tâm đến nhiều nhiệm vụ hơn là chỉ quan tâm đến một số nhiệm vụ nào đó mà thôi.Xét về mặt nhiều loại nhiệm vụ khác nhau, các nhân viên có thể luân phiên làm các công việc trong nhóm để giảm sự nhàm chán và phát triển khả năng thay thế phòng khi người nào đó trong nhóm vắng mặt. Ngoài ra, các nhóm nhân viên còn kiểm soát chất lượng và tự sửa chữa máy móc của mình.\n" +
            "\n" +
            "4.Huấn luyện, đào tạo các nhà quản lý tại chi nhánh ngoài nước\n" +
            "Nhiều doanh nghiệp Nhật cho rằng sự khác biệt giữa những nhà quản trị quốc tế và nhà quản trị trong nước là nhà quản trị quốc tế phải biết tìm cách làm cho các hoạt động tại nước nhà phù hợp với các địa phương ở nước ngoài và quan hệ tốt với chính phủ nước đó.Nhiệm vụ của các nhà quản trị chi nhánh ở nước ngoài thường rộng hơn so với các nhà quản trị trong nước, họ phải đương đầu với khó khăn về thông tin liên lạc giữa các cơ quan đầu não của công ty và chi nhánh. Các công ty đa quốc gia của Nhật thường thích bổ nhiệm các nhà quản trị địa phương hơn là những người xa xứ.Các công ty này thuyên chuyển nhân viên ra nước ngoài để truyền đạt những kỹ năng chuyên môn và các hoạt động kinh doanh ở nước nhà, để kiểm soát các hoạt động ở nước ngoài và để phát triển các nhà quản trị.Trong chiến lược nhân sự, các công ty chú trọng đến những chính sách ưu đãi những người dẫn đầu các hoạt động sáng tạo, tạo cơ hội bình đẳng sáng tạo cho tất cả mọi người cùng với các hệ thống khen thưởng, khuyến khích sáng tạo. Có thể nói, nhấn mạnh tính sáng tạo đang từng bước giữ vai trò hàng đầu của cuộc cách mạng quản lý diễn ra ở Nhật trong những năm cuối cùng của thế kỷ 20.\n" +
            "\n" +
            "5.Sáng tạo xuất nguồn từ văn hoá:\n" +
            "Quốc gia nào cũng có những nét đặc trưng riêng biệt của quốc gia đó. Nhật Bản có rất nhiều sản phẩm văn hoá tinh thần nổi tiếng khắp thế giới như oocha (trà đạo), cắm hoa (ikebana), truyện tranh (manga )...cho đến những sản phẩm hữu hình: điện tử, xe hơi. thiết bị gia dụng... và cả tinh thần làm việc Nhật Bản.Đối với người Nhật, chăm chỉ làm việc và làm hết khả năng của mình vì sự phát triển của công ty được xem như là chuẩn mực của xã hội xuất phát từ văn hoá ngàn đời nay của người Nhật. Họ say mê làm công việc được xem như là nghĩa vụ hướng tới sự hoàn hảo, và như muốn bức phá ra những điều quá bình thường của cuộc sống. Hãy nhìn vào giới trẻ Nhật Bản, giới trẻ Nhật Bản hết sức nhạy cảm về thời trang, luôn tìm kiếm một phong cách hết sức riêng với ước mơ thoát khỏi những lối mòn chung của ngành thời trang thế giới.Nói đến thời trang mang phong cách Nhật Bản, nhiều người sẽ nghĩ ngay đến những phong cách như Harajuku và Cosplay…Sức sáng tạo và sự phát triển không ngừng của bộ mặt thời trang tại xứ sở mặt trời mọc đã mang lại nguồn cảm hứng dồi dào cho ngành thời trang quốc tế. Giờ đây, những nhà thiết kế tại Mỹ và châu Âu luôn theo dõi sát sao những khuynh hướng thời trang mới nhất ở Nhật Bản và điều này đóng vai trò quyết định đến công việc kinh doanh của họ.Người Nhật luôn được biết đến với khả năng sáng tạo trong việc pha trộn và kết hợp các trang phục và đồ trang sức với nhau. Nhiều phụ nữ nước ngoài cũng hết sức ấn tượng đối với cách sử dụng màu sắc tại Nhật Bản. Phái yếu tại xứ sở hoa anh đào luôn được tiếng là một trong những nhóm người sáng tạo nhất trong lĩnh vực phối màu và hình thành phong cách đặc trưng.Dù hết sức hiện đại và cá tính trong những bộ trang phục đường phố, nhưng các thiếu nữ Nhật Bản vẫn hết sức trân trọng chiếc áo kimono truyền thống, và những dịp đặc biệt như lễ tết, đám cưới là lúc các cô gái khoác lên mình loại trang phục truyền thống độc đáo này. Khác với thời xưa, những thiếu nữ Nhật Bản thời nay đã có sự điều chỉnh thích hợp để tôn trọng nét truyền thống (kimono) mà vẫn đẹp đẽ thanh lịch theo kiểu hiện đại.\n" +
            "\n" +
            "6.Tinh thần sáng tạo trong công việc:\n" +
            "Người nước ngoài khi nhìn người Nhật làm việc tại các công ty thường cảm nhận nặng nề vì cường độ làm việc quá cao hay áp lực công việc lớn, lại có sự phân cấp, làm theo mệnh lệnh, vâng lời và rập khuông. Nhưng nếu chỉ nhìn nhận vấn đề tới đây, thì họ không thể hiểu được những thành tựu mới mỗi ngày được sáng tạo bởi nhân viên thuộc các công ty Nhật Bản. Đối với người Nhật, chăm chỉ làm việc và làm hết khả năng của mình vì sự phát triển của công ty được xem như là chuẩn mực, Trong chuyên môn của mình, họ được tạo môi trường để có thể sáng tạo tốt nhất trong khả năng của mình. Đôi khi không phải là cái mới nhất nhưng đã làm ra cái tốt hơn trước đây.Bên cạnh đó, người Nhật còn cố gắng đưa vào các sản phẩm của mình yếu tố nghệ thuật đẩ tăng thêm nguồn cảm xúc và tính mỹ cảm cho người sử dụng. Chiến lược phát triển kinh tế của Nhật nói chung và nghệ thuật Marketing Nhật Bản nói riêng đã đi theo những cách thức mới lạ và được cả thế giới ngả mũ kính phục vì tính hiệu quả vượt trội. Gắn liền với sự phát triển là hệ thống quản lý chất lượng sản phẩm và nhân sự phát triển.Khi làn sóng đầu tư Nhật Bản tràn vào các nước láng giềng, người Nhật mang theo qui trình và công nghệ bậc cao và thuê nhân công nước sở tại làm việc. Trong sản xuất,hay gia công phần mềm, người Nhật đặt hàng và yêu cầu nhận được sản phảm đúng chất lượng theo những quy cách chuẩn. Có lẽ chính vì lẽ đó, nhân viên có cảm giác làm việc như một cái máy và mất đi tính sáng tạo. Tuy nhiên, các sếp người Nhật rất cổ vũ cho những sáng tạo, sáng kiến trong công việc. Bạn làm ở công ty Nhật, chắc bạn đã nghe từ Kaizen, tạm hiểu là sáng tạo. Ghé thử công ty Fujitsu, KCN Biên Hòa Việt Nam, họ có một nhóm Kaizen, chuyên ghi nhận những sáng kiến làm việc của nhân viên và có mức thưởng xứng đáng cho những sáng kiến đó.òn ở lĩnh vực như sales, Marketing, thời trang, hoạt hình, truyện tranh…thì không cần phải tranh luận về tính sáng tạo nữa, có thể công ty Nhật sẽ hướng nhân viên theo phong cách làm việc Nhật Bản, nhưng những ý tưởng mới lạ, nếu thuyết phục được sếp bằng những lập luận chặt chẽ có cơ sở, chắc chắn những ý tưởng đó sẽ được trải thảm đỏ và tạo điều kiện tối đa để phát triển...cùng với các cơ hội thăng tiến.\n" +
            "\n" +
            "7.Nhập gia tùy tục:\n" +
            "Có thể ở Nhật, sự phân cấp giữa nhân viên và sếp là một trong những điều nổi tiếng điển hình cho văn hoá công sở Nhật Bản quá đỗi quen thuộc, nên khi người Nhật mở công ty và kinh doanh tại Việt Nam, nhân viên luôn có cảm giác nặng nề trước cung cách Nhật Bản: từ cách thức nói chuyện, cúi chào, ăn uống.... Nhưng trên thực tế, không phải sếp người Nhật nào cũng áp đặt nhân viên nước ngoài của mình cư xử rập khuôn các qui tắc. Một số nhân viên cấp quản lý nước sở tại vì muốn làm hài lòng sếp người Nhật, nên đã yêu cầu cấp dưới tuân theo những quy tắc ứng xử 1 cách cứng ngắc, vô tình gây ra tâm lý gò ép, chán nản của nhân viên và tạo ra một số hiểu lầm đáng tiếc với sếp người Nhật. Còn những yêu cầu nghiêm chỉnh về tác phong, giờ giấc, trang phục, trách nhiệm công việc,...thì không phải chỉ có công ty Nhật Bản mới khắt khe mà đó là những ràng buộc của phong cách làm việc tiến bộ ở bất kỳ công ty nào. Hiện nay, với xu hướng hợp tác cùng phát triển của Nhật Bản với các nước trong khu vực, các công ty Nhật đã tiến hành nghiên cứu văn hóa và thói quen của nước sở tại, nhằm thích nghi, trở nên thân thiện và thấu hiểu nhân viên bản xứ hơn.Bên cạnh đó, khi đã làm việc cho công ty Nhật Bản, nhân viên bản xứ cũng nên quan tâm và tìm hiểu một số điểm đặc trưng trong văn hoá làm việc và ứng xử của người Nhật và của công ty để có thể dung hoà và tạo ra môi trường làm việc với nhau một cách tốt nhất.\n" +
            "Văn hóa của người Nhật chứa ẩn những điều bí ẩn mà ít ai ở ngoài có thể hiểu hết được.\n" +
            "Người Nhật nổi tiếng thế giới với một phong cách làm việc đặc biệt và hiệu quả. Văn hóa của người Nhật chứa ẩn những điều bí ẩn mà ít ai ở ngoài có thể hiểu hết được.Người Nhật lại là những người câu nệ một cách cứng nhắc trong những hợp tác làm ăn. Làm việc với người nước ngoài, họ đặc biệt nghiêm khắc và luôn đề phòng. Nhưng bạn hãy để ý, đằng sau công việc ấy là những nụ cười rất thoải mái, thân thiện của người Nhât. Đó lại chính là một trong những phong tục, lễ nghi từ văn hóa và truyền thống Nhật. Và đó phải chăng cũng là một trong những nền tảng dẫn đến thành công của người Nhật?\n" +
            "\n" +
            "8.Tôn trọng chính thẻ card kinh doanh của mình\n" +
            "Một cuộc gặp gỡ, người Nhật bao giờ cũng bắt đầu bằng việc trao đổi card kinh doanh với kiểu cách trịnh trọng cao. Lễ nghi được gọi là “meishi kokan”. Khi nhận card, người kinh doanh nhận bằng hai tay rồi đọc nó rất cẩn thận, đọc lại những thông tin được in trên card rất to, và sau đó đặt nó vào trong chiếc hộp chuyên để card hoặc đặt nó trên bàn ngay trước mặt của anh ta, sử dụng nó trong cuộc chuyện trò khi cần. Người kinh doanh không bao giờ cất luôn card vào túi. Đó được coi như một điều không tôn trọng người khác.\n" +
            "Bạn học được gì? Việc trao đổi card là một cách chúng ra biểu lộ sự quan trọng trong việc làm ăn kinh doanh. Nó cho chúng ta thấy được giá trị của cuộc gặp, và bạn cũng sẽ nhận được giá trị của nó trong tương lai.\n" +
            "Bạn nên thích nghi thế nào? Nếu ở Bắc Mỹ, trông bạn sẽ thật ngốc nghếch, thậm chí là sẽ bị chế nhạo nếu như bạn thực hiện đầy đủ nghi thức như vậy. Tuy nhiên, khi bạn nhận được card, tức là bạn sẽ nhận được nhiều thông tin quan trọng từ nó. Bạn sẽ không cảm thấy đó là một điều không cần thiết nếu như bạn nhớ được rằng, tên người cần liên lạc thật giá trị. Bạn sẽ bị coi là thật thô lỗ, thiếu tôn trọng người khác nếu “quẳng” ngay chiếc card của họ vào chiếc túi rối đóng “xoẹt” lại.\n" +
            "\n" +
            "9.Học tập từ những người đi trước\n" +
            "Trong những cuộc gặp gỡ của người Nhật, họ luôn trực tiếp đưa ý kiến của mình tới người có cấp bậc cao nhất để giải trình dự định chứ không phải vì mục đích tăng sự chú ý của xếp với anh ta. Khi cúi chào, theo lễ phép chào hỏi của người Nhật, càng với người lớn tuổi, thâm niên lâu năm hơn, bạn càng phải cúi chào thấp hơn.\n" +
            "Bạn học được gì? Văn hóa kinh doanh của người Nhật luôn coi trọng giá trị của những người đi trước vì sự hiểu biết, từng trải và cả những kinh nghiệm đáng quí mà họ cung cấp cho công ty. Dù bạn có ở thang bậc nghề nghiệp cùng nhau, nhưng những người tuổi lớn hơn bạn vẫn luôn quan trọng hơn bạn.\n" +
            "Bạn nên thích nghi thế nào? Học tập từ những người đi trước, hay những người trên bạn trong cùng một tập thể, môi trường làm việc. Nếu như bạn không bằng lòng với người quản lý, hãy thẳng thắn góp ý với riêng cá nhân đó, và không bao giờ đòi hỏi quyền thế của ông ấy trước đám đông. Hiểu biết sẽ giúp con người tiến bộ lên những bậc cao hơn bởi những kỹ năng và kinh nghiệm mà chúng ta tích lũy được.\n" +
            "\n" +
            "10.Nâng cao tinh thần bằng những khẩu hiệu\n" +
            "Rất nhiều doanh nghiệp của Nhật bắt đầu ngày làm việc của họ với một buổi sáng tập hợp tăng cao tinh thần hăng hái làm việc, nơi những công nhân thường xếp hàng và đồng hô khẩu hiệu của công ty. Đó là một cách gây cảm hứng hăng hái, tạo động lực và tạo lòng trung thành trong công việc. Và điều này cũng giúp cho mục tiêu của công ty luôn được giữ vững trong tâm trí của mỗi người.\n" +
            "Bạn học được gì? Bề ngoài của lễ nghi này xem ra có vẻ giống một sự truyền bá tôn giáo, nhưng đó lại chính là những lời cổ vũ tinh thần trong công việc đối với người Nhật. Một cuộc tập hợp vào buổi sáng hàng ngày sẽ thay cho lời nhắc nhở một chiến lược, mục tiêu lâu dài của công ty, những lời có thể gây ra sự mơ hồ nếu cứ nhắc nhở từng cá nhân như một nghiệm vụ bắt buộc hàng ngày.\n" +
            "Bạn nên thích nghi thế nào? Hãy nhắc nhở bản thân mỗi khi bạn đặt mình ngồi xuống ghế rằng mục tiêu công việc của bạn là gì. Hãy định lại trong đầu một mục tiêu lâu dài cho chính bạn, hãy nhận thức sự cần thiết sẽ đạt được của một tập nhóm cùng làm việc. Hãy liệt kê những khẩu hiệu bằng tay do chính bạn làm ra và sử dụng chúng khi bạn cảm thấy nản chí hay thiếu tự tin.\n" +
            "\n" +
            "11.Khuôn mặt nghiêm khắc\n" +
            "Ngoại trừ những dịp làm cho người người Nhật thả sức cười, những nhân viên Nhật thường không diễn tả cảm xúc vui đùa trên khuôn mặt thay vào đó là một khuôn mặt khiêm khắc. Đặc biệt trong các cuộc họp, họ nói nhỏ, giọng nói rất thận trọng, và thường nhắm mắt khi chú ý gần tới người nói. Thói quen này với người nước ngoài thể hiện dấu hiệu của sự khó chịu.\n" +
            "Bạn học được gì? Người Nhật hầu hết đều có những sự kính trọng trong tín ngưỡng ngay cả ở những nơi làm việc. Sự hài hước hiếm khi được vận dụng, ngoại trừ những câu nói đùa trong những giờ nghỉ. Rất khó có khó những sự động chạm cơ thể giữa những đồng nghiệp.\n" +
            "Bạn nên thích nghi thế nào? Với chúng ta, dường như những nơi làm việc quá nghi thức như vậy dường như thật khó chịu và quá ngột ngạt. Bạn không muốn biến nơi làm việc thành những mảnh đất thiêng liêng, nhưng không có lý do nào để biến nó thành những nơi giống như nhà dành cho những người bạn. Vẻ chuyên nghiệp và tư cách cá nhân sẽ làm tăng sự kính trọng công việc, và vì thế cũng sẽ tăng sức sản xuất trong doanh nghiệp.\n" +
            "\n" +
            "12.Làm hết mình, chơi hết mình\n" +
            "Sau những ngày làm việc căng thẳng, mệt nhoài, những nhà kinh doanh của Nhật đều sẵn sàng “xả hơi” cho mình tới các quán bar sau những giờ làm việc. Nếu nơi bạn làm việc quá cứng nhắc hoặc lễ nghi, thì những người kinh doanh Nhật sẽ ghé tới để giải thoát tinh cách hà khắc mang từ công ty về. Một sở thích được ưa chuộng là tới các quán bar karaoke, nơi mọi người có thể thả sức hát tới tận nửa đêm thậm trí tới lúc giọng không còn để mà hát. Bên cạnh các địa điểm vui chơi giải trí để cân bằng với công việc, các câu lạc bộ khiêu vũ, hộp đêm còn là nơi những người cộng sự,đồng nghiệp chia sẻ thông tin, kí kết giao kèo để tăng cường mối quan hệ gắn bó lẫn nhau.\n" +
            "Bạn học được gì? Một điều quan trọng là không để công việc chi phối quá nhiều cuộc sống của bạn. Thời gian rỗi là một phần quan trọng trong ngày của bạn. Nó giúp bạn giải tỏa đi sự căng thẳng và là thời gian yên tĩnh để bạn xua đi những lo âu.\n" +
            "Bạn thích nghi thế nào? Hãy quên đi công việc trong một khoảng thời gian nhỏ dù chỉ là một lúc, thậm chí khi bạn đang ở cùng đồng nghiệp. Tận hưởng những giờ phút hạnh phút và tham dự những buổi tiệc tùng của công ty. Giao lưu cùng cả bạn bè bên ngoài công ty, cùng các hoạt động xã hội sẽ giúp bạn trở nên tự nhiên, giảm tính cứng nhắc.\n" +
            "\n" +
            "13.Mối quan hệ được đặt lên hàng đầu\n" +
            "Giao thiệp rất quan trọng với người Nhật, nó thường được đề cập đến đầu tiên với mỗi mối quan hệ mới. Đặc điểm chung của những nhà kinh doanh Nhật là khả năng thích ứng cao trong các cuộc đàm phán. Và đặc biệt khả năng diễn thuyết của họ rất tốt nên dễ chiến thiện cảm của đối tác, thành công dành được hợp đồng cũng chiếm tỷ lệ cao. Làm quen, giao tiếp với những người có thanh thế, địa vị là khía cạnh mà người Nhật rất quan tâm để có thêm nhiều cơ hội làm ăn mới.\n" +
            "Bạn học được gì? Hoàn thành bài phát biểu đầy trọng lượng sẽ mang lại cho bạn sự tin cậy và khả năng thành công lớn. Người Nhật cảm thấy nghĩa vụ của họ là phải trung thành với những hợp đồng đã ký, ngay cả sau khi ký kết, họ vẫn tôn trọng đối tác của mình.\n" +
            " Bạn thích nghi thế nào? Chúng ta thường gọi đó là sự phô trương thanh thế bằng cách tự nhận là quen biết những nhân vật nổi danh, nhưng đây lại không được xem như là một thói quen đáng trọng. Bạn không muốn bị gọi là người khoác lác, nhưng thực tế đó lại là một điều quan trọng khi chúng ta ở trong một tổ chức. Xây dựng cầu nối mọi nơi, bạn sẽ nâng giá trị của mình lên. Một ngày bạn chỉ nhắc tới những thành công và bạn sẽ nhanh chóng đạt được giấc mơ trong sự nghiệp.\n\n Mỗi nền văn hóa khác nhau lại hé mở cho chúng ta những điều, những bí quyết thành công riêng sẵn có trong mảnh đất tự nhiên của họ. Cũng giống như vị của loại thức ăn lạ sẽ mang lại cảm giác thích thú, thêm nữa, những yếu tố của trong cuộc sống công việc của người nước ngoài mà bạn gom nhặt được khiến tầm nhìn của bạn thêm mở rộng và phong phú. Áp dụng những bí quyết của người Nhật sẽ khiến bạn nổi bật tại nơi mà bạn làm việc đấy.";

    /**
     * Maps each index to its body text. The order must match images and titles slot for slot,
     * since onCreate uses the same index in all three arrays. Java runs instance field
     * initializers in declaration order and rejects forward references by simple name in them, so
     * this array must stay below every string field it lists. Adding a topic means adding the text
     * field, a drawable and a title at the same new index in all three arrays.
     */
    String[] items = {str_nuiphusi,str_hoaanhdao,str_kimono,str_samurai,str_sushi,str_tradao,str_ruousake,str_vanhoachaohoi,str_vanhoalamviec};
    /**
     * Drawable resource ids in the same order as items and titles. These int constants come from
     * the generated R class, so each name must match an image in the app's drawable resources or
     * the reference will not resolve. For example, index 7 selects R.drawable.vanhoachaohoi, which
     * is shown together with the greeting-customs text str_vanhoachaohoi and the title "VĂN HOÁ
     * CHÀO HỎI".
     */
    int[] images = {R.drawable.nuiphusi,R.drawable.hoaanhdao,R.drawable.kimono,R.drawable.samurai,R.drawable.sushi,R.drawable.tradao,
            R.drawable.ruousake,R.drawable.vanhoachaohoi,R.drawable.vanhoalamviec};
    /**
     * Header strings shown verbatim in title_culture, already in upper-case Vietnamese, so no case
     * conversion happens at runtime. There are nine entries, as in items and images, and each sits
     * at its topic's index. For example, position 5 shows "TRÀ ĐẠO" above the tea-ceremony text.
     * These literals are not string resources, so they do not change with the device locale.
     */
    String[] titles = {"NÚI PHÚ SĨ","HOA ANH ĐÀO","KIMONO","SAMURAI","SUSHI","TRÀ ĐẠO","RƯỢU SAKE","VĂN HOÁ CHÀO HỎI","VĂN HOÁ LÀM VIỆC"};
    /**
     * Builds the screen in a fixed order. It calls the superclass, inflates the layout and sets
     * the transition. It then reads "position" from the Intent, looks up the three views and
     * writes one slot from each parallel array into them. The only input is that integer extra.
     * Each lookup uses the same index, so keeping the three arrays aligned is what keeps title,
     * picture and article matched. The method keeps no other state and returns nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework Activity must have its own onCreate called from an override, or it throws
        // SuperNotCalledException. Running it first lets the base class finish its setup before
        // this screen starts using the window.
        super.onCreate(savedInstanceState);
        // Inflates the layout into the window. The findViewById calls below search this view
        // hierarchy. If they ran before this call they would return null, and the setText calls
        // would then throw NullPointerException.
        setContentView(R.layout.layout_biquyet_culture_detail);
        // The first argument is the enter animation for this activity and the second is the exit
        // animation for the activity it covers. Calling it here in onCreate applies the pair to
        // the transition that is opening this screen, in place of the default. Both must be
        // animation resources in the app.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // Returns the Intent that started this activity. On recreation the system supplies the
        // same Intent again, which is why the chosen topic survives a configuration change without
        // saved state.
        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent, so the first topic is shown. Bundle also
        // returns this default when the extra was stored under another type, such as a String, so
        // the caller must use an int extra. No range check follows: any value outside 0..8 raises
        // ArrayIndexOutOfBoundsException at the first array lookup below, before any view has
        // changed.
        int position = intent.getIntExtra("position",0);

        // Each cast requires that the inflated layout defines this id on a view of the cast type.
        // Otherwise it fails with ClassCastException, or with NullPointerException when it is used
        // if the id is missing.
        TextView tv_title = (TextView)findViewById(R.id.title_culture);
        // The picture view. Its drawable is set as the background below, not as the image source.
        ImageView img_culture = (ImageView)findViewById(R.id.image_culture);
        // The view that receives the full article text, which can run to many paragraphs for the
        // longest entries.
        TextView tv_content = (TextView)findViewById(R.id.txt_content_culture);

        // This is the first lookup, so an out-of-range index fails here, with nothing yet changed
        // on screen. Example: position 3 gives titles[3] "SAMURAI", then images[3]
        // R.drawable.samurai and items[3] str_samurai on the next two lines.
        tv_title.setText(titles[position]);
        // Uses setBackgroundResource instead of setImageResource. The drawable is therefore
        // stretched to the view's bounds like any background, and the ImageView's scaleType does
        // not apply to it. Switching to setImageResource would change how the picture is sized and
        // cropped.
        img_culture.setBackgroundResource(images[position]);
        // Sets the whole article in one call, keeping its "\n" line breaks. Because items holds
        // references to the same string fields, any text edit made in those fields shows up here
        // without further changes.
        tv_content.setText(items[position]);
    }
}
