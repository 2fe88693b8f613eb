/*
 * Drives a three-level province, city and district picker built from chained spinners. Choosing a
 * province records it in a fresh SelectedArea on the AreaPicker, fills the city spinner from that
 * province's children and attaches a city listener. Choosing a city does the same for the region
 * spinner. Each level writes into the one below through child(). provinceIndex and cityIndex
 * locate the current lists inside cityList, so each index is set before the next adapter is built.
 */
package app.register.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;

import app.register.model.AreaItem;

import java.util.List;

public class RegionSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final MerchantRegisterActivity.AreaPicker province;
    public final LinearLayout layout;
    public final Context context;
    /**
     * Untyped list of AreaItem provinces; each province holds its cities as children, and each
     * city holds its districts.
     */
    public final List cityList;

    public RegionSpinnerListener(MerchantRegisterActivity.AreaPicker _province, LinearLayout layout, Context context, List cityList) {
        this.province = _province;
        this.layout = layout;
        this.context = context;
        this.cityList = cityList;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        AreaItem item = (AreaItem) parent.getItemAtPosition(position);
        // A new SelectedArea is created on every province pick, so city and district choices from
        // the previous province are dropped.
        province.selectedArea = province.new SelectedArea();
        province.selectedArea.code = item.code;
        province.selectedArea.name = item.name;
        province.provinceIndex = position;

        Spinner cityType = layout.findViewById(R.id.city);
        cityType.setAdapter(province.new AreaAdapter(context, ((AreaItem) cityList.get(province.provinceIndex)).children, null));

        cityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AreaItem item = (AreaItem) parent.getItemAtPosition(position);
                province.selectedArea.child().name = item.name;
                province.selectedArea.child().code = item.code;

                Spinner cityType = layout.findViewById(R.id.region);
                province.cityIndex = position;
                // When the chosen city has a null or empty district list, no district item can be
                // picked, so the district name and code are blanked here.
                if (((AreaItem) cityList.get(province.provinceIndex)).children.get(province.cityIndex).children == null
                        || ((AreaItem) cityList.get(province.provinceIndex)).children.get(province.cityIndex).children.size() == 0) {
                    province.selectedArea.child().child().name = "";
                    province.selectedArea.child().child().code = "";
                }
                cityType.setAdapter(province.new AreaAdapter(context, ((AreaItem) cityList.get(province.provinceIndex)).children.get(province.cityIndex).children, null));

                cityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        AreaItem item = (AreaItem) parent.getItemAtPosition(position);
                        province.selectedArea.child().child().name = item.name;
                        province.selectedArea.child().child().code = item.code;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
