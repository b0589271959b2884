/*
 * Builds a list dialog anchored at the bottom that walks a three-level region tree parsed from an
 * XML asset at construction. Tapping a row stores that choice and lists its children; a tap at the
 * last level closes the dialog and hands the listener the three names. The level field, set only
 * by showLevel, tells the shared item-click handler which list the position indexes, while
 * province and city hold the path chosen so far. The header tabs jump back to level 0 or 1 and
 * rebuild the list from the saved choices without reloading the asset.
 */
package com.veltatec.zouyunjiazu.widget.address_picker.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.widget.region.CityModel;
import com.veltatec.zouyunjiazu.widget.region.DistrictModel;
import com.veltatec.zouyunjiazu.widget.region.ProvinceModel;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择: a bottom dialog listing provinces, then the chosen province's cities, then the city's
 * districts (from assets/province_data.xml). Picking a district reports the three names and
 * closes; the tabs above the list go back to an earlier level.
 */
public class AddressPickerDialog {

    public interface OnAddressSelectedListener {
        /**
         * village: the data has no level below the district, so it is always "".
         */
        void onSelected(String province, String city, String area, String village);
    }

    private Activity activity;
    private Dialog dialog;
    private ListView listView;
    private TextView tvProvince;
    private TextView tvCity;
    private TextView tvArea;
    /**
     * This is the whole tree, read once. It is empty if reading fails from the start, and then the
     * first list is empty too.
     */
    private List<ProvinceModel> provinces;
    /**
     * The choices so far. Going back through a tab keeps them until a new row replaces them, so
     * the city tab can list the old province's cities again.
     */
    private ProvinceModel province;
    private CityModel city;
    /**
     * 0 provinces, 1 cities, 2 districts are listed.
     */
    private int level;
    private OnAddressSelectedListener listener;

    public AddressPickerDialog(Activity activity) {
        this.activity = activity;
        // Loaded before anything else, because the showLevel(0) at the end of the constructor
        // lists it.
        provinces = loadProvinces();
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_address_picker, null);
        listView = view.findViewById(R.id.lv_picker);
        tvProvince = view.findViewById(R.id.tv_picker_province);
        tvCity = view.findViewById(R.id.tv_picker_city);
        tvArea = view.findViewById(R.id.tv_picker_area);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_picker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 0 needs no earlier choice, so this tab always works.
                showLevel(0);
            }
        });
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 1 lists the chosen province's cities, so the tab does nothing until a
                // province has been picked.
                if (province != null) {
                    showLevel(1);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list showLevel built for the current level, which has the
                // same order as the model's list.
                if (level == 0) {
                    province = provinces.get(position);
                    showLevel(1);
                } else if (level == 1) {
                    city = province.getCityList().get(position);
                    showLevel(2);
                } else {
                    DistrictModel district = city.getDistrictList().get(position);
                    // The dialog closes before the listener runs.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelected(province.getName(), city.getName(), district.getName(), "");
                    }
                }
            }
        });
        showLevel(0);
    }

    public void setOnAddressPickerSelectListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The window settings (full width, content height, bottom gravity) are applied after each
        // show().
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        List<String> names = new ArrayList<>();
        if (level == 0) {
            for (ProvinceModel p : provinces) {
                names.add(p.getName());
            }
        } else if (level == 1) {
            for (CityModel c : province.getCityList()) {
                names.add(c.getName());
            }
        } else {
            for (DistrictModel d : city.getDistrictList()) {
                names.add(d.getName());
            }
        }
        // A fresh adapter on each call replaces the rows and starts the list at its top.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        // The tabs show the path. At level 2 the province and city tabs carry the chosen names and
        // the area tab the prompt. At level 0 only the province tab has the prompt and the others
        // are empty.
        tvProvince.setText(level == 0 || province == null ? "请选择" : province.getName());
        tvCity.setText(level == 0 ? "" : level == 1 ? "请选择" : city.getName());
        tvArea.setText(level == 2 ? "请选择" : "");
        // The tab for the current level is red. The area tab is set red every time; it is empty
        // below level 2.
        tvProvince.setTextColor(level == 0 ? Color.RED : Color.DKGRAY);
        tvCity.setTextColor(level == 1 ? Color.RED : Color.DKGRAY);
        tvArea.setTextColor(Color.RED);
    }

    private List<ProvinceModel> loadProvinces() {
        List<ProvinceModel> list = new ArrayList<>();
        // try-with-resources closes the asset stream. Any read or parse error is printed, and the
        // provinces parsed up to that point are returned.
        try (InputStream in = activity.getAssets().open("province_data.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            ProvinceModel p = null;
            CityModel c = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags are used. Nesting follows from document order: each city joins
                // the last province seen, and each district the last city.
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getAttributeValue(null, "name");
                switch (parser.getName()) {
                    case "province":
                        p = new ProvinceModel(name, new ArrayList<CityModel>());
                        list.add(p);
                        break;
                    case "city":
                        c = new CityModel(name, new ArrayList<DistrictModel>());
                        // A city tag before any province leaves p null; the exception ends parsing
                        // through the catch below.
                        p.getCityList().add(c);
                        break;
                    case "district":
                        // areaId is stored on the district model, but onSelected does not report
                        // it.
                        c.getDistrictList().add(new DistrictModel(name, parser.getAttributeValue(null, "areaId")));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
