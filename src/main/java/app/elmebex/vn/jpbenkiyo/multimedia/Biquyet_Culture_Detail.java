package app.elmebex.vn.jpbenkiyo.multimedia;

import android.app.Activity;

/**
 * Holds three Vietnamese article texts as package-private, non-final instance fields, so any class
 * in this package that has a reference to an instance can read them or replace them.
 */
public class Biquyet_Culture_Detail extends Activity{
    /**
     * Each text is built by joining literals with +, which adds no separator. Spacing between
     * words and sentences comes only from spaces inside the literals, so a piece that ends at a
     * period with no trailing space runs straight into the next sentence. Because every piece is a
     * literal, the whole sum is a constant expression and yields one interned string.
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
     * This text contains CJK characters and typographic quotation marks, so the source file has to
     * be read as UTF-8. Another encoding would change those characters. Straight single quotes
     * need no escaping inside a Java string literal.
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
     * The same joining rule applies here: a space is needed at the end or start of a piece
     * wherever two words meet across a +. The curly quotes are ordinary characters and do not end
     * the literal. Only a straight double quote would need a backslash.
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
}
