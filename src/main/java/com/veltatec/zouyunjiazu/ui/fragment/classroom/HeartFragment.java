/*
 * Fills four RecyclerViews with fixed course entries. initView gives each view its adapter, layout
 * manager and spacing. lazyLoad later appends entries to the field lists the adapters were built
 * with, then calls notifyDataSetChanged on each adapter. Two lists use vertical staggered grids,
 * of three and of two columns, and two use vertical linear layouts. Tapping a card in the
 * two-column grid opens PlayVideoActivity. lazyLoad dereferences all four adapters, so it must run
 * only after initView has created them.
 */
package com.veltatec.zouyunjiazu.ui.fragment.classroom;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.HeartAdapter2;
import com.veltatec.zouyunjiazu.adapter.HeartClassAdapter;
import com.veltatec.zouyunjiazu.adapter.XLZQAdapter;
import com.veltatec.zouyunjiazu.base.LazyLoadBaseFragment;
import com.veltatec.zouyunjiazu.customprovider.GridItemDecoration;
import com.veltatec.zouyunjiazu.entity.HeartClassEntity;
import com.veltatec.zouyunjiazu.entity.HeartZQEntity;
import com.veltatec.zouyunjiazu.entity.XLEntity;
import com.veltatec.zouyunjiazu.ui.activity.PlayVideoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HeartFragment extends LazyLoadBaseFragment {
    @BindView(R.id.recycler_zq)
    RecyclerView recyclerZQ;
    @BindView(R.id.recycler_class)
    RecyclerView recycler_class;
    @BindView(R.id.recycler_custom)
    RecyclerView recycler_custom;
    @BindView(R.id.recycler_zq2)
    RecyclerView recycler_zq2;
    private XLZQAdapter xlzqAdapter;
    private HeartAdapter2 zqAdapter;
    private HeartAdapter2 customAdapter;
    private HeartClassAdapter classAdapter;
    /**
     * The lists are fields, so their rows outlive a recreated view, and lazyLoad appends to them
     * instead of replacing them.
     */
    private List<XLEntity> xlList = new ArrayList<>();
    private List<HeartZQEntity> zqList = new ArrayList<>();
    private List<HeartZQEntity> customList = new ArrayList<>();
    private List<HeartClassEntity> classList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        // Rebuilt on every initView, unlike zqAdapter and customAdapter, which are created only
        // when still null.
        xlzqAdapter = new XLZQAdapter(getActivity(), xlList);
        recyclerZQ.setHasFixedSize(true);
        // Each RecyclerView gets its own decoration instance, here dp9 spacing on both axes with a
        // transparent colour. requireNonNull throws a NullPointerException if the fragment has no
        // activity at this point.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(Objects.requireNonNull(getActivity()))
                .setHorizontalSpan(R.dimen.dp9)
                .setVerticalSpan(R.dimen.dp9)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        // Turns off nested scrolling for this list; the same is done for all four lists.
        recyclerZQ.setNestedScrollingEnabled(false);
        // Three columns, so the three xlList entries from lazyLoad fill exactly one row.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerZQ.setLayoutManager(staggeredGridLayoutManager);
        recyclerZQ.addItemDecoration(gridItemDecoration);
        recyclerZQ.setAdapter(xlzqAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Kept when it already exists, so a second initView reuses the adapter that is still bound
        // to zqList.
        if (zqAdapter == null) {
            zqAdapter = new HeartAdapter2(getActivity(), zqList);
        }
        recycler_zq2.setHasFixedSize(true);
        recycler_zq2.setNestedScrollingEnabled(false);
        // Turning off change animations stops item updates from cross-fading. The instanceof check
        // skips this when the list has an animator of another type, or none.
        RecyclerView.ItemAnimator animator = recycler_zq2.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recycler_zq2.setLayoutManager(linearLayoutManager);
        recycler_zq2.setAdapter(zqAdapter);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        if (customAdapter == null) {
            customAdapter = new HeartAdapter2(getActivity(), customList);
        }
        recycler_custom.setHasFixedSize(true);
        recycler_custom.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator2 = recycler_custom.getItemAnimator();
        if (animator2 instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator2).setSupportsChangeAnimations(false);
        }
        recycler_custom.setLayoutManager(linearLayoutManager2);
        recycler_custom.setAdapter(customAdapter);


        // The class grid shows classList, and its click listener ignores the position.
        classAdapter = new HeartClassAdapter(getActivity(), classList);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No extras are passed, so every card opens the same PlayVideoActivity screen.
                startActivity(new Intent(getActivity(), PlayVideoActivity.class));
            }
        });
        recycler_class.setHasFixedSize(true);
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(Objects.requireNonNull(getActivity()))
                .setHorizontalSpan(R.dimen.dp9)
                .setVerticalSpan(R.dimen.dp9)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        recycler_class.setNestedScrollingEnabled(false);
        // Two columns, so the four classList entries form two rows of two.
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_class.setLayoutManager(staggeredGridLayoutManager2);
        recycler_class.addItemDecoration(itemDecoration);
        recycler_class.setAdapter(classAdapter);


    }

    /**
     * Appends three entries each to xlList and zqList and four each to classList and customList,
     * each entry built with the same field values. Every block calls notifyDataSetChanged on its
     * own adapter once that list is filled. A repeated call appends further copies, because
     * nothing clears the lists first.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        for (int i = 0; i < 3; i++) {
            XLEntity entity = new XLEntity();
            entity.setName("意念的能量到底有多大");
            entity.setUrl("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1586755537&di=003f59f06929166e7728c8af9b8e2755&src=http://m.tuniucdn.com/fb2/t1/G2/M00/54/EF/Cii-T1jUhFSIMC9HAAMMdxwljR0AAIwRwKaFaoAAwyP212_w640_h480_c1_t0.jpg");
            xlList.add(entity);
        }
        xlzqAdapter.notifyDataSetChanged();
        for (int i = 0; i < 3; i++) {
            HeartZQEntity entity = new HeartZQEntity();
            entity.setName("你是否总是时常迷茫呢？");
            entity.setUrl("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1586755537&di=003f59f06929166e7728c8af9b8e2755&src=http://m.tuniucdn.com/fb2/t1/G2/M00/54/EF/Cii-T1jUhFSIMC9HAAMMdxwljR0AAIwRwKaFaoAAwyP212_w640_h480_c1_t0.jpg");
            entity.setDetail("生活中常常遇到这样的情况，同一件事情感觉有时很难有时简单");
            entity.setMoney("1讲 / ¥ 9.9");
            zqList.add(entity);
        }
        zqAdapter.notifyDataSetChanged();
        for (int i = 0; i < 4; i++) {
            HeartClassEntity entity = new HeartClassEntity();
            entity.setName("让身体如花般绽放？");
            entity.setUrl("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1586755537&di=003f59f06929166e7728c8af9b8e2755&src=http://m.tuniucdn.com/fb2/t1/G2/M00/54/EF/Cii-T1jUhFSIMC9HAAMMdxwljR0AAIwRwKaFaoAAwyP212_w640_h480_c1_t0.jpg");
            entity.setDetail1("自然疗法综述");
            entity.setDetail2("10000人加入学习");
            entity.setMoney("5讲 / ¥ 365");
            classList.add(entity);
        }
        classAdapter.notifyDataSetChanged();


        for (int i = 0; i < 4; i++) {
            HeartZQEntity entity = new HeartZQEntity();
            entity.setName("你是否总是时常迷茫呢？");
            entity.setUrl("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1586755537&di=003f59f06929166e7728c8af9b8e2755&src=http://m.tuniucdn.com/fb2/t1/G2/M00/54/EF/Cii-T1jUhFSIMC9HAAMMdxwljR0AAIwRwKaFaoAAwyP212_w640_h480_c1_t0.jpg");
            entity.setDetail("生活中常常遇到这样的情况，同一件事情感觉有时很难有时简单");
            entity.setMoney("1讲 / ¥ 9.9");
            customList.add(entity);
        }
        customAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_physical;
    }
}
