/*
 * Shows a one-column list of preset font sizes, line heights or font families. The list is chosen
 * by the int that newInstance stores under TYPE. onCreateView picks the list and binds each string
 * to a row. On a tap it passes that string to the listener set through setOnResultListener, then
 * removes this fragment with its own transaction. If no listener is set, a tap still closes the
 * fragment, just without reporting anything.
 */
package com.drarorel.stuEduApp.editnote.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;

import java.util.Arrays;
import java.util.List;

/**
 * 字号、行距或字体的选择列表，选中一项后把值交给 OnResultListener 并关闭自己。
 * 字号、行距的值是数字文字（编辑器按 Double 解析）
 */
public class FontSettingFragment extends Fragment {
    /**
     * Argument key read in onCreateView; TYPE_SIZE, TYPE_LINE_HEIGHT and TYPE_FONT_FAMILY are the
     * values it is compared against.
     */
    public static final String TYPE = "type";
    public static final int TYPE_SIZE = 0;
    public static final int TYPE_LINE_HEIGHT = 1;
    public static final int TYPE_FONT_FAMILY = 2;

    /**
     * Values are kept as strings so one adapter type serves all three lists and the chosen text is
     * passed on unchanged.
     */
    private static final List<String> SIZES = Arrays.asList("12", "14", "16", "18", "20", "22", "24", "28", "32", "36");
    private static final List<String> LINE_HEIGHTS = Arrays.asList("1.0", "1.2", "1.5", "1.8", "2.0", "2.5", "3.0");
    private static final List<String> FAMILIES = Arrays.asList("宋体", "黑体", "楷体", "微软雅黑", "Arial", "Times New Roman");

    RecyclerView rvContainer;
    private Unbinder unbinder;
    private OnResultListener onResultListener;

    public interface OnResultListener {
        void onResult(String result);
    }

    public static FontSettingFragment newInstance(int type) {
        FontSettingFragment fragment = new FontSettingFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With no arguments, or with any value other than the two checked on the next line (for
        // example 5), the size list is shown.
        int type = getArguments() == null ? TYPE_SIZE : getArguments().getInt(TYPE, TYPE_SIZE);
        List<String> values = type == TYPE_LINE_HEIGHT ? LINE_HEIGHTS : type == TYPE_FONT_FAMILY ? FAMILIES : SIZES;
        rvContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        final BGARecyclerViewAdapter<String> adapter = new BGARecyclerViewAdapter<String>(rvContainer, R.layout.list_item) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                // Only taps on the fl_leaf child of a row are reported, not taps elsewhere on the
                // row.
                helper.setItemChildClickListener(R.id.fl_leaf);
            }

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, String model) {
                helper.setText(R.id.item_text, model);
            }
        };
        adapter.setOnItemChildClickListener((parent, childView, position) -> {
            if (onResultListener != null) {
                // The position indexes the adapter's own data, which is the list handed to setData
                // below.
                onResultListener.onResult(adapter.getData().get(position));
            }
            // The fragment manager is null once the fragment is detached, so removal is skipped in
            // that case.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(FontSettingFragment.this).commit();
            }
        });
        rvContainer.setAdapter(adapter);
        adapter.setData(values);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, since the view is gone after this.
        unbinder.unbind();
    }
}
