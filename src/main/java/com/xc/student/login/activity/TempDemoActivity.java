/*
 * Shows a fixed polygon chart with five labelled axes. onCreate fills parallel value and name
 * lists, then hands them to the polygon view and asks it to redraw. fillData must run before
 * setupChart because the side count is taken from the list size.
 */
package com.xc.student.login.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.widget.polygonView.PolygonCustomeView;

import java.util.ArrayList;
import java.util.List;

public class TempDemoActivity extends BaseActivity {

    @BindView(R.id.custom_polygon)
    PolygonCustomeView customeView;
    /**
     * Matched to pointNames by index. Both lists hold five entries.
     */
    List<Float> pointValues = new ArrayList<>();
    List<String> pointNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_demo);
        fillData();
        setupChart();
    }

    private void setupChart() {
        setTitleText("雷达图");
        customeView.setSideCount(pointValues.size());
        customeView.setPointValue(pointValues);
        customeView.setPointName(pointNames);
        // Requests a redraw with the new data.
        customeView.invalidate();
    }

    private void fillData() {
        pointValues.add(25f);
        pointValues.add(50f);
        pointValues.add(75f);
        pointValues.add(100f);
        pointValues.add(75f);
        pointNames.add("思想品德");
        pointNames.add("学业水平");
        pointNames.add("身心健康");
        pointNames.add("艺术素养");
        pointNames.add("社会实践");
    }
}
