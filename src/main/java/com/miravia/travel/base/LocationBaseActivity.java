/*
 * Activity base that registers one listener with the AMap NearbySearch singleton in onCreate and
 * removes it in onDestroy, so results reach this activity only while it lives. startSearch sends a
 * query, such as the one getNearbyQuery builds, asynchronously. The answer comes back through
 * onNearbyInfoSearched on that listener.
 */
package com.miravia.travel.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.NearbyInfo;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchFunctionType;
import com.amap.api.services.nearby.NearbySearchResult;

public class LocationBaseActivity extends BaseActivity {
    /**
     * Singleton fetched in onCreate; later calls look it up through getInstance again rather than
     * reading this field.
     */
    NearbySearch mNearbySearch;
    private NearbySearch.NearbyListener mNearbyListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is only available once the activity is attached
        mNearbySearch = NearbySearch.getInstance(getApplicationContext());
        initNearby();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the singleton stops calling back into the finished
        // activity.
        NearbySearch.getInstance(getApplicationContext()).removeNearbyListener(mNearbyListener);
        super.onDestroy();
    }

    private void initNearby() {
        mNearbyListener = new NearbySearch.NearbyListener() {
            @Override
            public void onUserInfoCleared(int i) {

            }

            @Override
            public void onNearbyInfoSearched(NearbySearchResult nearbySearchResult, int resultNum) {
                // Only result code 1000 with a non-null, non-empty list reaches the loop; other
                // codes are ignored.
                if (resultNum == 1000) {
                    if (nearbySearchResult != null && nearbySearchResult.getNearbyInfoList() != null
                            && nearbySearchResult.getNearbyInfoList().size() > 0) {
                        for (NearbyInfo item : nearbySearchResult.getNearbyInfoList()) {
                        }
                    }
                }
            }

            @Override
            public void onNearbyInfoUploaded(int i) {

            }
        };
        NearbySearch.getInstance(getApplicationContext()).addNearbyListener(mNearbyListener);
    }

    private NearbySearch.NearbyQuery getNearbyQuery() {
        NearbySearch.NearbyQuery query = new NearbySearch.NearbyQuery();
        // Every query uses this fixed center, latitude 39 and longitude 114, along with the same
        // coord type, radius and time range.
        query.setCenterPoint(new LatLonPoint(39, 114));
        query.setCoordType(1);
        query.setRadius(10000);
        query.setTimeRange(10000);
        query.setType(NearbySearchFunctionType.DISTANCE_SEARCH);
        return query;
    }


    private void startSearch(NearbySearch.NearbyQuery query) {
        // Must run after onCreate, since the listener that receives the results is registered
        // there.
        NearbySearch.getInstance(getApplicationContext())
                .searchNearbyInfoAsyn(query);
    }
}
