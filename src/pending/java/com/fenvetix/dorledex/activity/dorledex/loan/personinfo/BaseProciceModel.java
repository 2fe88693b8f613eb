/*
 * Loads a three-level region hierarchy of provinces, cities and districts from the Dorledex
 * service, and keeps the current selection at each level. loadProvinces starts a chain: each
 * successful response is parsed into RegionInfo entries, the matching list is refilled in place,
 * its first entry becomes the selection, and that entry's id drives the request for the next
 * level. The view's loading indicator is shown once at the start and hidden wherever the chain
 * stops. When districts arrive, either the district adapter is refreshed or the subclass hook
 * onRegionLoaded runs.
 */
package com.fenvetix.dorledex.activity.dorledex.loan.personinfo;

import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.response.HttpConnectEvent;
import com.fenvetix.platform.response.ResultServices;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.dorledex.activity.BaseView;
import com.fenvetix.dorledex.activity.dorledex.loan.RegionInfoAdapter;
import com.fenvetix.dorledex.activity.dorledex.loan.datafine.RegionInfo;
import com.fenvetix.dorledex.bll.service.dorledex.DorledexService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseProciceModel {
    /**
     * These three lists are cleared and refilled but never reassigned, so a reference taken from
     * the getters keeps seeing the current data.
     */
    private List<RegionInfo> provinces = new ArrayList<>();
    private List<RegionInfo> cities = new ArrayList<>();
    private List<RegionInfo> districts = new ArrayList<>();

    private RegionInfo province;
    private RegionInfo city;
    private RegionInfo district;
    /**
     * Only consulted after cities and districts load, and only together with the matching adapter
     * being non-null.
     */
    private boolean autoNotify;
    private RegionInfoAdapter cityAdapter;
    private RegionInfoAdapter districtAdapter;

    public void setAutoNotify(boolean autoNotify) {
        this.autoNotify = autoNotify;
    }

    public RegionInfoAdapter getCityAdapter() {
        return cityAdapter;
    }

    public void setCityAdapter(RegionInfoAdapter cityAdapter) {
        this.cityAdapter = cityAdapter;
    }

    public RegionInfoAdapter getDistrictAdapter() {
        return districtAdapter;
    }

    public void setDistrictAdapter(RegionInfoAdapter districtAdapter) {
        this.districtAdapter = districtAdapter;
    }

    public RegionInfo getProvince() {
        return province;
    }

    public void setProvince(RegionInfo province) {
        this.province = province;
    }

    public RegionInfo getCity() {
        return city;
    }

    public void setCity(RegionInfo city) {
        this.city = city;
    }

    public RegionInfo getDistrict() {
        return district;
    }

    public void setDistrict(RegionInfo district) {
        this.district = district;
    }

    public List<RegionInfo> getProvinces() {
        return provinces;
    }

    public List<RegionInfo> getCities() {
        return cities;
    }

    public List<RegionInfo> getDistricts() {
        return districts;
    }

    // Loads provinces, then chains into the cities and districts of the first entry.
    public void loadProvinces(final BaseView view) {
        // Only this method shows the indicator; loadCities and loadDistricts rely on it already
        // being visible and hide it when they end the chain.
        view.showLoading();

        ServiceResultCallback cb = new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices s) {
                if (s.isSuccess()) {
                    try {
                        JSONArray array = new JSONArray(s.retData);
                        List<RegionInfo> provinces = parseRegions(array);
                        // Cleared before the empty check, so an empty response leaves no stale
                        // provinces behind.
                        BaseProciceModel.this.provinces.clear();
                        if (provinces == null || provinces.size() == 0) {
                            view.hideLoading();
                            view.showError("暂无省信息");
                        } else {
                            BaseProciceModel.this.provinces.addAll(provinces);
                            // The first province is auto-selected. For example, a response of [A,
                            // B] sets province to A and requests A's cities.
                            province = BaseProciceModel.this.provinces.get(0);
                            loadCities(province, view);
                        }
                    } catch (Exception e) {
                        view.hideLoading();
                        e.printStackTrace();
                        view.showError("暂无省信息");
                    }

                } else {
                    view.hideLoading();
                    view.showError(s.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent e) {
                view.hideLoading();
                LogUtil.print(e.getDescribe());
            }
        };

        DorledexService.getInstance().queryProvinces(cb);
    }

    protected void loadCities(RegionInfo rInfo, final BaseView view) {
        // A null region returns without sending a request.
        if (rInfo == null) {
            return;
        }

        ServiceResultCallback cb = new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices s) {
                if (s.isSuccess()) {
                    try {
                        JSONArray array = new JSONArray(s.retData);
                        List<RegionInfo> cities = parseRegions(array);
                        BaseProciceModel.this.cities.clear();

                        if (cities == null || cities.size() == 0) {
                            view.hideLoading();
                            view.showError("暂无市级信息");
                            // Returning here ends the chain, so the district list and selection
                            // keep their previous values.
                            return;
                        }

                        BaseProciceModel.this.cities.addAll(cities);
                        city = BaseProciceModel.this.cities.get(0);
                        loadDistricts(city, view);

                        // The city adapter refresh runs right after the district request is sent,
                        // not after districts arrive.
                        if (autoNotify && cityAdapter != null) {
                            cityAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // A parse failure here hides the indicator without showing an error
                        // message.
                        view.hideLoading();
                        e.printStackTrace();
                    }
                } else {
                    view.hideLoading();
                    view.showError(s.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent e) {
                view.hideLoading();
                LogUtil.print(e.getDescribe());
            }
        };

        // Cities are requested by the province id carried in the given region.
        DorledexService.getInstance().queryCities(rInfo.getProvinceId(), cb);
    }

    protected void loadDistricts(RegionInfo rInfo, BaseView view) {
        ServiceResultCallback cb = new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices s) {
                // Hidden first because every branch of this callback ends the chain.
                view.hideLoading();

                if (s.isSuccess()) {
                    List<RegionInfo> districts = null;
                    try {
                        JSONArray array = new JSONArray(s.retData);
                        // On a parse failure districts stays null and falls into the empty branch
                        // below, so the user still gets an error message.
                        districts = parseRegions(array);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    BaseProciceModel.this.districts.clear();

                    if (districts == null || districts.size() == 0) {
                        view.showError("暂无县、地区信息");
                    } else {
                        BaseProciceModel.this.districts.addAll(districts);
                        district = BaseProciceModel.this.districts.get(0);

                        // Exactly one path runs. When autoNotify is true and a district adapter is
                        // set, the adapter is refreshed and onRegionLoaded is skipped. In every
                        // other case onRegionLoaded is called.
                        if (autoNotify && districtAdapter != null) {
                            districtAdapter.notifyDataSetChanged();
                        } else {
                            onRegionLoaded(view);
                        }

                    }
                } else {
                    view.showError(s.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent e) {
                view.hideLoading();
                view.showError("网络请求失败");
                LogUtil.print(e.getDescribe());
            }
        };

        // Districts are requested by the city id of the given region.
        DorledexService.getInstance().queryDistricts(rInfo.getCityId(), cb);
    }

    /**
     * Called once the districts list is filled and province, city and district hold the first
     * entry of each level, unless the adapter refresh path was taken.
     */
    public abstract void onRegionLoaded(BaseView view);

    /**
     * Every array element must be a JSON object, or the cast throws to the caller's catch.
     * optString yields an empty string for a missing key, so each entry carries all six fields
     * whatever level it came from.
     */
    private List<RegionInfo> parseRegions(JSONArray array) throws Exception {
        List<RegionInfo> list = new ArrayList<>();
        JSONObject eachInfo;

        // An empty array yields an empty list, which every caller treats as having no data.
        for (int i = 0; i < array.length(); i++) {
            eachInfo = (JSONObject) array.get(i);
            RegionInfo rInfo = new RegionInfo();
            rInfo.setProvinceName(eachInfo.optString("pNm"));
            rInfo.setProvinceId(eachInfo.optString("pId"));
            rInfo.setCityId(eachInfo.optString("cId"));
            rInfo.setCityName(eachInfo.optString("cNm"));
            rInfo.setAreaId(eachInfo.optString("aId"));
            rInfo.setAreaName(eachInfo.optString("aNm"));
            list.add(rInfo);
        }

        return list;
    }
}
