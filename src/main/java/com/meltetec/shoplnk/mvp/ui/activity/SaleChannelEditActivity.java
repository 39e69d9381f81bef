/*
 * Lets the user edit, reorder, add and delete a product's sale channels, and returns the resulting
 * list to the product editor through a tagged event bus post. The launching Intent supplies a
 * product id and a channel list; an id of 0 means the product is not yet saved, so changes only
 * travel by event, while a nonzero id sends them to the presenter, whose success callbacks update
 * the rows and re-post the list. Icons come from either an icon library screen, which answers with
 * a "change_icon" event, or an album image that is cropped and then uploaded once the presenter
 * returns an upload token. Channels picked on the history screen arrive as a "choose_channel"
 * event and are appended as new rows.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.v3.BottomMenu;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSaleChannelEditComponent;
import com.meltetec.shoplnk.mvp.contract.SaleChannelEditContract;
import com.meltetec.shoplnk.mvp.model.entity.IconModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;
import com.meltetec.shoplnk.mvp.presenter.SaleChannelEditPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.SaleChannelEditQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 销售渠道编辑
 */
public class SaleChannelEditActivity extends BaseActivity<SaleChannelEditPresenter> implements SaleChannelEditContract.View {

    @BindView(R.id.rv_buttons)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    /**
     * Holds the channel rows below one header row, so a row's data index is always one less than
     * its adapter position.
     */
    private SaleChannelEditQuickAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    private TextView mTvSort;
    private View mFooterView;
    /**
     * Data index of the row whose icon was last tapped; the icon library event and the upload
     * callback both read it later to find the row to change.
     */
    private int selectedPos;
    /**
     * Product id from the Intent; 0 selects the event-only path in the save, sort and initial-data
     * code instead of a server request.
     */
    private int mProdId;
    /**
     * Local path of the cropped album image, kept until the upload token arrives in
     * onTokenGetSuccess.
     */
    private String mIconPath;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sale_channel_edit;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSaleChannelEditComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        // Must run before initDatas, because it creates the adapter and the header's sort button,
        // and initDatas fills the adapter and then calls hideShowSortButton.
        initRecyclerView();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.sale_channels);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SaleChannelEditQuickAdapter(new ArrayList<>());
        // The header and footer are inflated here, which also assigns mTvSort and mFooterView
        // before any handler can use them.
        mAdapter.addHeaderView(inflateHeaderView());
        mAdapter.addFooterView(inflateFooterView());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position given to this listener is the data index, so getItem needs no header
            // correction.
            SaleChannelModel channelModel = (SaleChannelModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_channel_icon -> {
                    selectedPos = position;
                    BottomMenu.show(this, new String[]{getString(R.string.choose_from_icon_library),
                            getString(R.string.choose_from_album)}, (text, index) -> {
                        switch (index) {
                            // The chosen icon comes back through the "change_icon" event, handled
                            // in onChangeIconEvent.
                            case 0 -> IconLibraryActivity.start(this, IConstants.ICON_FOR_CHANNEL);
                            // The picked image is cropped to a square of at most 160 by 160; the
                            // callback keeps the path and asks for an upload token, and the upload
                            // itself continues in onTokenGetSuccess.
                            case 1 -> Utils.openAlbum(SaleChannelEditActivity.this, new UCropOptionsBuilder()
                                    .withMaxResultSize(160, 160)
                                    .withAspectRatio(1, 1).build(), true, path -> {
                                mIconPath = path;
                                ((SaleChannelEditPresenter) mPresenter).getQiNiuToken();
                                return null;
                            });
                        }
                    });
                }
                case R.id.tv_delete -> new XPopup.Builder(SaleChannelEditActivity.this)
                        .asConfirm(getString(R.string.delete_button), getString(R.string.delete_sale_channel_prompt),
                                getString(R.string.cancel),
                                getString(R.string.delete), () -> {
                            // A channel with id 0 exists only on this screen, so it is removed at
                            // once; other channels stay listed until onChannelDeleteSuccess
                            // confirms the deletion.
                            if (channelModel.id == 0) {
                                adapter.remove(position);
                                hideShowSortButton();
                            } else {
                                mPresenter.deleteSaleChannel(mProdId, channelModel.id);
                            }
                        }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            }
        });
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Rows are dragged by their iv_sort handle; the false argument turns off starting a drag
        // by long press.
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_sort, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = SizeUtils.dp2px(15);
                outRect.right = SizeUtils.dp2px(15);
                // Adapter position 0 is the header, which gets 10dp above and below; each channel
                // row gets 15dp below, and every row gets 15dp at the sides.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(10);
                    outRect.bottom = SizeUtils.dp2px(10);
                } else {
                    outRect.bottom = SizeUtils.dp2px(15);
                }

            }
        });
    }

    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mProdId = extras.getInt("id");
            List<SaleChannelModel> channels = extras.getParcelableArrayList("channels");
            // An unsaved product with an empty list starts with one default channel; if the list
            // is null, the else branch adds an empty list instead.
            if (mProdId == 0 && channels != null && channels.size() == 0) {
                mAdapter.addData(new SaleChannelModel("Buy Now", "Default", 1));
            } else {
                mAdapter.addData(channels == null ? new ArrayList<>() : channels);
            }
            hideShowSortButton();
        }
    }

    private View inflateHeaderView() {
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_channel_list_header_view, (ViewGroup) mRecyclerView.getParent(), false);
        mTvSort = headerView.findViewById(R.id.tv_sort);
        mTvSort.setOnClickListener(v -> {
            // The button reads "done" only while sort mode is on, so this branch ends sort mode
            // and the else branch starts it.
            if (TextUtils.equals(mTvSort.getText(), getString(R.string.done))) {
                mTvSort.setText(R.string.sort);
                mFooterView.setVisibility(View.VISIBLE);
                for (SaleChannelModel datum : mAdapter.getData()) {
                    // Clearing isSort tells the adapter to hide the drag handles again when it
                    // redraws.
                    datum.isSort = false;
                }
                mAdapter.notifyDataSetChanged();

                // For an unsaved product, the new order goes back to the product editor by event.
                if (mProdId == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("channels", (ArrayList<? extends Parcelable>) mAdapter.getData());
                    EventBus.getDefault().post(bundle, "edit_product_channel");
                    return;
                }
                // For a saved product the new order is sent to the server with isSort true, so
                // onChannelUpdateSuccess posts the list but keeps this screen open.
                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    for (SaleChannelModel datum : mAdapter.getData()) {
                        datum.subid = mProdId;
                        jsonArray.put(new JSONObject(GsonUtils.toJson(datum)));
                    }
                    jsonObject.put("channels", jsonArray);
                    RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(),
                            MediaType.parse("application/json;charset=utf-8"));
                    mPresenter.updateSaleChannel(mProdId, requestBody, true);
                } catch (Exception e) {
                    // On a serialisation failure the trace is printed and no request is sent, but
                    // sort mode stays switched off.
                    e.printStackTrace();
                }

            } else {
                mTvSort.setText(R.string.done);
                // The footer, which adds channels, stays hidden while rows are being reordered.
                mFooterView.setVisibility(View.GONE);
                for (SaleChannelModel datum : mAdapter.getData()) {
                    datum.isSort = true;
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        return headerView;
    }

    private View inflateFooterView() {
        mFooterView = LayoutInflater.from(this)
                .inflate(R.layout.layout_channel_list_footer_view, (ViewGroup) mRecyclerView.getParent(), false);

        mFooterView.setOnClickListener(v -> BottomMenu.show(SaleChannelEditActivity.this, new String[]{
                        getString(R.string.choose_from_history),
                        getString(R.string.add_new_sale_channel)
                }, (text, index) -> {
                    switch (index) {
                        // The current rows are passed along; chosen history channels come back as
                        // the "choose_channel" event handled in onChooseChannelEvent.
                        case 0 -> launchActivity(new Intent(this, SaleChannelHistoryActivity.class)
                                .putExtra("channels", (ArrayList<? extends Parcelable>) mAdapter.getData()));
                        case 1 -> {
                            // A new row starts with the "buy now" text as both its icon name and
                            // title, and the user edits it in place.
                            SaleChannelModel model = new SaleChannelModel();
                            model.icon_name = getString(R.string.buy_now);
                            model.title = getString(R.string.buy_now);
                            mAdapter.addData(model);
                            hideShowSortButton();
                        }
                    }
                })
        );

        return mFooterView;
    }

    private void hideShowSortButton() {
        // With fewer than two rows there is nothing to reorder; INVISIBLE rather than GONE keeps
        // the header's layout unchanged.
        if (mAdapter.getData().size() < 2) {
            mTvSort.setVisibility(View.INVISIBLE);
        } else {
            mTvSort.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused after that; it is not shown once the
        // activity is finishing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null Intent throws here instead of reaching startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Any row without a title stops the save with a hint; an empty list passes the check.
        for (SaleChannelModel model : mAdapter.getData()) {
            if (TextUtils.isEmpty(model.title)) {
                ToastUtils.showShort(R.string.enter_title_hint);
                return;
            }
        }
        // An unsaved product gets the list by event and this screen closes at once, with no server
        // call.
        if (mProdId == 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("channels", (ArrayList<? extends Parcelable>) mAdapter.getData());
            EventBus.getDefault().post(bundle, "edit_product_channel");
            killMyself();
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                // Each row is tagged with the product id, converted to JSON by Gson and re-parsed,
                // then wrapped as {"channels": [...]}; isSort false makes the success callback
                // close this screen.
                for (SaleChannelModel datum : mAdapter.getData()) {
                    datum.subid = mProdId;
                    jsonArray.put(new JSONObject(GsonUtils.toJson(datum)));
                }
                jsonObject.put("channels", jsonArray);
                RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(),
                        MediaType.parse("application/json;charset=utf-8"));
                mPresenter.updateSaleChannel(mProdId, requestBody, false);
            } catch (Exception e) {
                // If serialisation fails, the trace is printed and nothing is sent, so the screen
                // stays open.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChannelUpdateSuccess(List<SaleChannelModel> channels, boolean isSort) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("channels", (ArrayList<? extends Parcelable>) channels);
        EventBus.getDefault().post(bundle, "edit_product_channel");
        if (!isSort) {
            killMyself();
        }
    }

    @Override
    public void onTokenGetSuccess(QiNiuModel data) {
        // Uploads the image saved in mIconPath with the token just received; each callback hides
        // the loading dialog before it updates the row or shows the error.
        QiNiuUtils.putImg(data, mIconPath, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(String url) {
                hideLoading();
                SaleChannelModel model = mAdapter.getItem(selectedPos);
                model.image = url;
                // The +1 skips the header row to reach the adapter position of the data index
                // selectedPos.
                mAdapter.notifyItemChanged(selectedPos + 1);
            }

            @Override
            public void onSuccess(List<String> url) {

            }

            @Override
            public void onError(String error) {
                hideLoading();
                showMessage(error);
            }
        });
    }

    @Override
    public void onChannelDeleteSuccess(int channelId) {
        // The channel id is the one sent with the delete; its row is looked up now, as rows may
        // have moved since.
        for (SaleChannelModel model : mAdapter.getData()) {
            if (model.id == channelId) {
                // indexOf gives the data index that remove expects; break stops the loop before it
                // goes on over the changed list.
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
        hideShowSortButton();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("channels", (ArrayList<? extends Parcelable>) mAdapter.getData());
        // The product editor receives the list without the deleted row, and this screen stays
        // open.
        EventBus.getDefault().post(bundle, "edit_product_channel");
    }

    @Override
    protected void onDestroy() {
        // Any loading dialog is dismissed before the window is torn down.
        hideLoading();
        super.onDestroy();
    }

    @Subscriber(tag = "change_icon")
    public void onChangeIconEvent(IconModel icon) {
        // Fills the row whose icon was tapped with the picked icon's image, type and name.
        SaleChannelModel model = mAdapter.getItem(selectedPos);
        model.image = icon.img;
        model.type = icon.subtype;
        model.icon_name = icon.title;
        // For an icon titled "Shop" the channel title becomes "Order via Shop".
        model.title = String.format("%s %s", "Order via", icon.title);
        // An empty link from the icon leaves the row's existing link unchanged.
        if (!TextUtils.isEmpty(icon.link)) {
            model.link = icon.link;
        }
        mAdapter.notifyItemChanged(selectedPos + 1);
    }

    @Subscriber(tag = "choose_channel")
    public void onChooseChannelEvent(Bundle bundle) {
        List<SaleChannelModel> channels = bundle.getParcelableArrayList("channels");
        // An empty or missing selection is ignored, so an empty history post changes nothing.
        if (channels != null && channels.size() > 0) {
            for (SaleChannelModel channel : channels) {
                // The history id moves to channelid and id becomes 0, so these rows count as new:
                // deleting one removes it locally and sends no server request.
                channel.channelid = channel.id;
                channel.id = 0;
            }
            mAdapter.addData(channels);
            hideShowSortButton();
        }
    }
}
