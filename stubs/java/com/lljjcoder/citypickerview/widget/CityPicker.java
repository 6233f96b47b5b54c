/*
 * Stand-in for citypickerview's CityPicker, written from its one caller (InfoActivity): a dialog
 * with province / city / district wheels over a small built-in list; confirm hands province,
 * city, district and the district's postcode to the OnCityItemClickListener.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Offers only the few regions in DATA, whereas the library offers its full bundled list of Chinese
 * provinces, cities and districts.
 */
public class CityPicker
{
    /** {province}, then per city {city, district, postcode, district, postcode, ...} */
    public static final String[][][] DATA = {
            {{"浙江省"}, {"杭州市", "西湖区", "310012", "上城区", "310002"}, {"宁波市", "海曙区", "315000", "江北区", "315020"}},
            {{"广东省"}, {"广州市", "天河区", "510630", "越秀区", "510030"}, {"深圳市", "南山区", "518052", "福田区", "518033"}},
            {{"北京市"}, {"北京市", "东城区", "100010", "西城区", "100032"}}
    };

    public Builder b;
    public OnCityItemClickListener listener;
    public NumberPicker pProvince, pCity, pDistrict;

    public CityPicker(Builder builder)
    {
        b = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener)
    {
        this.listener = listener;
    }

    public void show()
    {
        Context c = b.context;
        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER);
        pProvince = picker(row, b.provinceCyclic);
        pCity = picker(row, b.cityCyclic);
        pDistrict = picker(row, b.districtCyclic);
        pDistrict.setVisibility(b.onlyProvinceAndCity ? View.GONE : View.VISIBLE);
        int p = find(names(-1, -1), b.province);
        int ci = find(names(p, -1), b.city);
        fill(pProvince, names(-1, -1), p);
        fill(pCity, names(p, -1), ci);
        fill(pDistrict, names(p, ci), find(names(p, ci), b.district));
        pProvince.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
        {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal)
            {
                fill(pCity, names(newVal, -1), 0);
                fill(pDistrict, names(newVal, 0), 0);
            }
        });
        pCity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
        {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal)
            {
                fill(pDistrict, names(pProvince.getValue(), newVal), 0);
            }
        });
        TextView title = new TextView(c);
        title.setText(b.title);
        title.setTextSize(b.textSize + 2);
        title.setTextColor(b.textColor);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 20, 0, 20);
        title.setBackgroundColor(Color.parseColor(b.titleBackgroundColor));
        AlertDialog dialog = new AlertDialog.Builder(c).setCustomTitle(title).setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        int pv = pProvince.getValue(), cv = pCity.getValue(), dv = pDistrict.getValue();
                        String[] city = DATA[pv][cv + 1];
                        if (listener != null)
                        {
                            listener.onSelected(DATA[pv][0][0], city[0], city[1 + 2 * dv], city[2 + 2 * dv]);
                        }
                    }
                }).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(b.confirmTextColor));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(b.cancelTextColor));
    }

    public NumberPicker picker(LinearLayout row, boolean cyclic)
    {
        NumberPicker p = new NumberPicker(b.context);
        p.setTag(cyclic);
        p.setPadding(b.padding, 0, b.padding, 0);
        row.addView(p);
        return p;
    }

    /** p < 0: the provinces; c < 0: the cities of province p; else the districts of its city c */
    public static String[] names(int p, int c)
    {
        String[] out = new String[p < 0 ? DATA.length : c < 0 ? DATA[p].length - 1 : DATA[p][c + 1].length / 2];
        for (int i = 0; i < out.length; i++)
        {
            out[i] = p < 0 ? DATA[i][0][0] : c < 0 ? DATA[p][i + 1][0] : DATA[p][c + 1][1 + 2 * i];
        }
        return out;
    }

    public static int find(String[] names, String name)
    {
        for (int i = 0; i < names.length; i++)
        {
            if (names[i].equals(name))
            {
                return i;
            }
        }
        return 0;
    }

    public static void fill(NumberPicker p, String[] values, int value)
    {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(values.length - 1);
        p.setDisplayedValues(values);
        p.setValue(value);
        p.setWrapSelectorWheel((Boolean) p.getTag());
    }

    public interface OnCityItemClickListener
    {
        void onSelected(String... citySelected);
    }

    public static class Builder
    {
        public Context context;
        public int textSize = 18, textColor = Color.BLACK, padding = 5;
        public String title = "", titleBackgroundColor = "#FFFFFF", confirmTextColor = "#000000", cancelTextColor = "#000000";
        public String province, city, district;
        public boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true, onlyProvinceAndCity;

        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder textSize(int v) { textSize = v; return this; }

        public Builder title(String v) { title = v; return this; }

        public Builder titleBackgroundColor(String v) { titleBackgroundColor = v; return this; }

        public Builder textColor(int v) { textColor = v; return this; }

        public Builder confirTextColor(String v) { confirmTextColor = v; return this; }

        public Builder cancelTextColor(String v) { cancelTextColor = v; return this; }

        public Builder province(String v) { province = v; return this; }

        public Builder city(String v) { city = v; return this; }

        public Builder district(String v) { district = v; return this; }

        public Builder provinceCyclic(boolean v) { provinceCyclic = v; return this; }

        public Builder cityCyclic(boolean v) { cityCyclic = v; return this; }

        public Builder districtCyclic(boolean v) { districtCyclic = v; return this; }

        /**
         * The count is dropped, so every wheel keeps NumberPicker's default, whereas the library's
         * builder sets how many rows each wheel shows.
         */
        public Builder visibleItemsCount(int v) { return this; }

        public Builder itemPadding(int v) { padding = v; return this; }

        public Builder onlyShowProvinceAndCity(boolean v) { onlyProvinceAndCity = v; return this; }

        public CityPicker build()
        {
            return new CityPicker(this);
        }
    }
}
