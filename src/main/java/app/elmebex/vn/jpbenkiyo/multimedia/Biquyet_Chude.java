/*
 * Shows a fixed list of 21 Japanese vocabulary topics, each with a title and an icon, and opens
 * Biquyet_Chude_Detail for the tapped row. The row position is passed on as the extra "num_row".
 * The detail screen uses that number as an index into its own topic arrays, so the order of the
 * entries here must stay in step with those arrays.
 */
package app.elmebex.vn.jpbenkiyo.multimedia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.BiquyetChudeItemAdapter;

public class Biquyet_Chude extends AppCompatActivity {
    /**
     * Topic titles, parallel to images by index: items[i] goes with images[i], and both arrays
     * hold 21 entries. Reordering one array without the other mismatches titles and icons.
     */
    private String[] items = new String[]{"Chào hỏi", "Số đếm", "Thời gian", "Cơ thể",
            "Gia đình", "Động vật", "Học tập", "Màu sắc,mùi vị", "Nhà cửa", "Phố phường",
            "Nhà ga", "Nghề nghiệp", "Bệnh tình", "Hoạt động", "Văn hóa Nhật", "Tình trạng",
            "Vị trí", "Nấu ăn", "Tâm trạng", "Tính cách", "Bách hóa"};

    private int[] images = new int[]{R.drawable.hello, R.drawable.numbers,
            R.drawable.time, R.drawable.body, R.drawable.family, R.drawable.animal, R.drawable.learn,
            R.drawable.mausac, R.drawable.nhacua, R.drawable.phophuong, R.drawable.nhaga,
            R.drawable.nghengiep, R.drawable.benhtinh, R.drawable.action, R.drawable.vanhoanhat,
            R.drawable.tinhtrang, R.drawable.vitri, R.drawable.nauan, R.drawable.tamtrang,
            R.drawable.tinhcach, R.drawable.bachhoa};

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_biquyet_chude);

        // Plays the slide-in animation as this screen opens; the detail screen uses the same pair.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        /* Thiết lập thanh toolbar*/
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /*Thiết lập actionbar*/
        if(getSupportActionBar() != null){

            getSupportActionBar().setTitle(getResources().getString(R.string.title_chude));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);// hiện home button
        }

        /*Thiết lập sự kiện khi click vào home icon*/
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home arrow only closes this activity and returns to the screen below it in
                // the stack.
                finish();
            }
        });


        // Hiển thị ListView Chủ Đề
        ListView listviewBQChuDe = (ListView) findViewById(R.id.listview_biquyet_chude);
        listviewBQChuDe.setAdapter(new BiquyetChudeItemAdapter(this,items,images));


        // Sự kiện click item
        listviewBQChuDe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is the zero-based row index. The detail screen reads it back with
                // getIntExtra("num_row", 0) and indexes arr_chude and arr_key with it.
                Intent iBQDetail = new Intent(Biquyet_Chude.this, Biquyet_Chude_Detail.class);
                iBQDetail.putExtra("num_row", position);

                startActivity(iBQDetail);
            }
        });
    }
}
