/*
 * A fragment that lists six extra study entries. Three parallel arrays give each row its title,
 * subtitle and icon, and all three go to TabMorongItem. A tap opens a screen chosen by the row
 * index: rows 0, 2, 3 and 4 start Biquyet_Chude, Biquyet_Culture, Biquyet_Experience and
 * Biquyet_Story, while rows 1 and 5 start WebActivity with a WEB_URL extra. newInstance stores two
 * string parameters in the arguments, and onCreate reads them back into fields.
 */
package app.elmebex.vn.jpbenkiyo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.dbadapter.TabMorongItem;
import app.elmebex.vn.jpbenkiyo.multimedia.Biquyet_Chude;
import app.elmebex.vn.jpbenkiyo.multimedia.Biquyet_Culture;
import app.elmebex.vn.jpbenkiyo.multimedia.Biquyet_Experience;
import app.elmebex.vn.jpbenkiyo.multimedia.Biquyet_Story;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

public class MoRongFragment extends Fragment {

    public static final String ID = "id";
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private ListView mListViewMoRong;

    //String Array studing expansions
    String[] arr_items = {"Chủ đề", "Đọc báo tiếng Nhật", "Văn hóa", "Kinh nghiệm", "Truyện song ngữ", "Từ điển"};
    /**
     * The arrays are parallel: index i of arr_items, arr_others and arr_images all describe row i.
     * The click handler relies on the same order, so reordering one array means reordering the
     * other two and the index branches as well.
     */
    String[] arr_others = {"Học từ mới theo chủ đề", "Luyện từ mới cách phát âm",
            "Một số văn hóa Nhật Bản", "Kinh nghiệm học,thi", "Song ngữ Nhật-Việt", "Tìm kiếm từ"};
    int[] arr_images = {R.drawable.ic_theme, R.drawable.new_spaper, R.drawable.ic_culture, R.drawable.ic_experience, R.drawable.ic_story, R.drawable.ic_dictionary};
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MoRongFragment.
     */
    public static MoRongFragment newInstance(String param1, String param2) {
        // Parameters go into the arguments Bundle rather than a constructor, because the framework
        // recreates fragments through the public no-argument constructor and restores the
        // arguments.
        MoRongFragment fragment = new MoRongFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MoRongFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the plain constructor rather than
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mo_rong, container, false);
        // attachToRoot is false because the framework adds the view to the container itself;
        // initView wires up the list before the view is returned.
        initView(view);
        return view;
    }

    /***
     * Init view
     *
     * @param view
     */
    private void initView(View view) {

        // Runs each time the fragment's view is built, before the list is set up.
        Utilities.getInstance().displayDialogInstallGoogleTTS(getActivity());

        mListViewMoRong = (ListView) view.findViewById(R.id.listViewMoRong);
        // TabMorongItem gets all three arrays, so the list shows one row per index.
        mListViewMoRong.setAdapter(new TabMorongItem(getActivity(), arr_items, arr_others, arr_images));

        //listen onItemClick event to list view studying expand
        mListViewMoRong.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter_view, View view, int i, long arg3) {

                // Each branch tests i on its own and opens one screen. For example, tapping the
                // second row gives i=1 and starts WebActivity, and an index above 5 opens nothing.
                if(i==0)
                {
                    Intent intent = new Intent(getActivity(), Biquyet_Chude.class);
                    startActivity(intent);
                }
                if(i==1)
                {
                    // The page address goes in the WEB_URL extra; rows 1 and 5 differ only in that
                    // value.
                    Intent intent=new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("WEB_URL", "https://www3.nhk.or.jp/news/easy");
                    startActivity(intent);
                }
                if(i==2)
                {
                    Intent intent = new Intent(getActivity(), Biquyet_Culture.class);
                    startActivity(intent);
                }
                if(i==3)
                {
                    Intent intent = new Intent(getActivity(), Biquyet_Experience.class);
                    startActivity(intent);
                }
                if(i==4)
                {
                    Intent intent = new Intent(getActivity(), Biquyet_Story.class);
                    startActivity(intent);
                }
                if(i==5)
                {
                    Intent intent=new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("WEB_URL", "https://www.tudienabc.com/");
                    startActivity(intent);
                }
            }
        });

    }

}
