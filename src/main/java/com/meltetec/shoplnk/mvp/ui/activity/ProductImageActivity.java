/*
 * Lets the user build and reorder a product's images, shown both as a draggable three-column grid
 * and as a swipeable preview banner, then sends the final list back over the event bus. dragImages
 * feeds the grid and always ends with a local "add" tile; bannerImages is rebuilt from it without
 * that tile after each change. Images come from intent extras, from a feed-selection event, or
 * from a picker result that goes through the presenter for an upload token and is then uploaded;
 * each is inserted just before the tile. Tapping the tile checks the plan's image limit before the
 * source picker opens.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerProductImageComponent;
import com.meltetec.shoplnk.mvp.contract.ProductImageContract;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.ProductImagePresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.ProductImageQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.adapter.ProductImageViewHolder;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.dialog.SelectProductTypePpw;
import com.meltetec.shoplnk.mvp.ui.widget.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 商品详情页图片拖动修改界面
 */
public class ProductImageActivity extends BaseActivity<ProductImagePresenter> implements ProductImageContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    @BindView(R.id.product_image_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.convenientBanner)
    ConvenientBanner<String> mConvenientBanner;

    @BindView(R.id.product_image_tv_indicator)
    TextView mProductImageTvIndicator;
    private ProductImageQuickAdapter mAdapter;
    /**
     * Grid list whose last element is the add tile's resource URI; every insertion uses index
     * size() - 1 so the tile stays last.
     */
    private ArrayList<String> dragImages;
    /**
     * dragImages without its last element, refreshed by drag2Banner; the same object given to the
     * banner in initBanner is cleared and refilled, never reassigned.
     */
    private ArrayList<String> bannerImages;
    /**
     * Link id and product id come from the intent extras and are only passed on to the picker
     * popup.
     */
    private String mLinkId;
    private int mPid;
    /**
     * Created lazily by showLoading.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProductImageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_image;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the lists must exist before the adapter is built, and the adapter must
        // exist before initBanner, which reads the extras and notifies it.
        initTopBar();
        initData();
        initRecyclerView();
        initBanner();
    }

    private void initTopBar() {
        setTitle(R.string.upload_images);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initData() {

        String addImageUri = String.format(Locale.ROOT, "android.resource://%s/drawable/%d", AppUtils.getAppPackageName(), R.drawable.add);
        //add an image at the last position
        dragImages = new ArrayList<>();
        dragImages.add(addImageUri);
        bannerImages = new ArrayList<>();
        // With only the tile present, this leaves bannerImages empty.
        drag2Banner();
    }

    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ProductImageQuickAdapter(dragImages);
        // A delete removes the same position from both lists; this works because banner index i
        // equals grid index i for every image, and only the tile lies past the banner's end.
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                bannerImages.remove(position);
                if (bannerImages.size() > 0) {
                    // After a delete the indicator resets to "1/N", for example "1/2" when one of
                    // three images is removed; with no images left it is hidden.
                    mProductImageTvIndicator.setText(String.format(Locale.getDefault(), "%d/%d", 1, bannerImages.size()));
                } else {
                    mProductImageTvIndicator.setVisibility(View.GONE);
                }
                mAdapter.remove(position);
                mConvenientBanner.notifyDataSetChanged();
            }
        });
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //the "add" button isn't draggable
                if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                    return makeMovementFlags(0, 0);
                }
                return super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Refusing the last position as a drop target keeps a dragged image from landing
                // behind the tile, so the tile stays last.
                if (target.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                    return false;
                }
                return super.onMove(recyclerView, viewHolder, target);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_product_image, true);
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // After a drop, the banner list is rebuilt in the new grid order and the indicator
                // resets to "1/N", for example "1/4" for four images.
                drag2Banner();
                mAdapter.notifyDataSetChanged();
                mConvenientBanner.notifyDataSetChanged();
                mProductImageTvIndicator.setText(String.format(Locale.getDefault(), "%d/%d", 1, bannerImages.size()));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = (String) adapter.getItem(position);
                // Only the tile's URI contains this text, so tapping a real image does nothing.
                if (item.contains("android.resource://")) {
                    // Used only in the grade 1 branch, where the dialog's confirm button opens the
                    // purchase screen.
                    OnConfirmListener listener = () -> PurchaseActivity.start(ProductImageActivity.this, ProSource.ProductImages.getValue());
                    // The size counts the tile, so a size above 2 means two images already. For
                    // example, grade 1 with five images gives size 6 > 5 and offers an upgrade;
                    // any unlisted grade falls to the default two-image branch.
                    switch (Utils.getProGrade()) {
                        default: //免费版
                            if (mAdapter.getData().size() > 2) {
                                new XPopup.Builder(ProductImageActivity.this)
                                        .asConfirm(null, getString(R.string.add_2images_at_most), getString(R.string.cancel), getString(R.string.ok), null, null, true)
                                        .show();
                            } else {
                                displayAddImgDialog();
                            }
                            break;
                        case 1://个人版
                            if (mAdapter.getData().size() > 5) {
                                new XPopup.Builder(ProductImageActivity.this)
                                        .asConfirm(null, getString(R.string.personal_product_image_exceed_limit), getString(R.string.cancel), getString(R.string.upgrade), listener, null, false)
                                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                                        .show();
                            } else {
                                displayAddImgDialog();
                            }
                            break;
                        case 2://专业版
                            if (mAdapter.getData().size() > 9) {
                                new XPopup.Builder(ProductImageActivity.this)
                                        .asConfirm(null, getString(R.string.at_most_9_images), getString(R.string.cancel), getString(R.string.ok), null, null, true)
                                        .bindLayout(R.layout.layout_confirm_dialog)
                                        .show();
                            } else {
                                displayAddImgDialog();
                            }
                            break;
                    }
                }
            }
        });
        // Adds 10dp of spacing between grid cells in both directions.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(10), SizeUtils.dp2px(10)));
    }

    private void initBanner() {

        // Banner pages come from bannerImages, each drawn by ProductImageViewHolder with the item
        // layout.
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public ProductImageViewHolder createHolder(View itemView) {
                return new ProductImageViewHolder(itemView, ProductImageActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.recycle_item_product_image;
            }
        }, bannerImages).setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mProductImageTvIndicator != null) {
                    // The indicator is 1-based, so page index 2 shows "3/N".
                    mProductImageTvIndicator.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, bannerImages.size()));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
        // The extras are read here rather than in initData because inserting images needs the
        // adapter to exist.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mLinkId = extras.getString("link_id");
            mPid = extras.getInt("pid");
            if (extras.containsKey("productImages")) {
                ArrayList<String> images = extras.getStringArrayList("productImages");
                if (images != null && images.size() > 0) {
                    // Inserted before the tile; when only the tile is present, that index is 0.
                    dragImages.addAll(dragImages.size() - 1, images);
                    mAdapter.notifyDataSetChanged();
                    drag2Banner();
                    mConvenientBanner.notifyDataSetChanged();
                    mProductImageTvIndicator.setVisibility(View.VISIBLE);
                    mProductImageTvIndicator.setText(String.format(Locale.getDefault(), "%d/%d", 1, bannerImages.size()));
                }
            }
        }
    }

    /**
     * Copies every element except the last; with the tile alone (size 1) the loop runs zero times.
     */
    private void drag2Banner() {

        bannerImages.clear();
        for (int i = 0; i < dragImages.size() - 1; i++) {
            bannerImages.add(dragImages.get(i));
        }
    }

    private void displayAddImgDialog() {

        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        bundle.putInt("pid", mPid);
        bundle.putInt("type", IConstants.POST_FOR_PRODUCT_IMG);
        // Remaining slots are the limit minus the images already present; the size counts the
        // tile, hence the + 1. For example, grade 2 with 3 images gives 9 - 4 + 1 = 6.
        bundle.putInt("max", getMaxImageCount() - mAdapter.getData().size() + 1);
        SelectProductTypePpw ppw = new SelectProductTypePpw(this, bundle);
        new XPopup.Builder(this).asCustom(ppw).show();
    }

    private int getMaxImageCount() {

        // Uses the same limits as the click handler: 5 for grade 1, 9 for grade 2, and 2 for any
        // other grade.
        switch (Utils.getProGrade()) {
            case 1://个人版
                return 5;
            case 2://专业版
                return 9;
        }
        //免费版
        return 2;
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {

        Bundle bundle = new Bundle();
        // bannerImages is sent so that the tile URI is never included, and the images keep their
        // grid order.
        bundle.putStringArrayList("productImages", bannerImages);
        EventBus.getDefault().post(bundle, "edit_product_image");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only the first selected item is used.
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() > 0) {

                LocalMedia media = selectList.get(0);
                String filePath;
                // Prefers the compressed path, then the cropped one, then the original, and falls
                // back to the plain path.
                if (media.isCompressed()) {
                    filePath = media.getCompressPath();
                } else if (media.isCut()) {
                    filePath = media.getCutPath();
                } else if (media.isOriginal()) {
                    filePath = media.getOriginalPath();
                } else {
                    filePath = media.getPath();
                    // A content URI is turned into a file path when it can be resolved; otherwise
                    // the URI string is passed on unchanged.
                    if (filePath.contains("content://")) {
                        File file = UriUtils.uri2File(Uri.parse(filePath));
                        if (file != null) {
                            filePath = file.getPath();
                        }
                    }
                }
                // The presenter fetches an upload token and reports back through onTokenGetSuccess
                // with the same path.
                mPresenter.getQiNiuToken(filePath);
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused, and is not shown while the activity is finishing.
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
    public void onTokenGetSuccess(QiNiuModel qiNiuModel, String filePath) {
        if (qiNiuModel != null) {
            // Uploads only when a token model has arrived.
            QiNiuUtils.putImg(qiNiuModel, filePath, new QiNiuUtils.QiNiuCallback() {
                @Override
                public void onSuccess(String imgUrl) {
                    hideLoading();
                    // The uploaded URL goes just before the tile, then the banner is rebuilt and
                    // the indicator shows "1/N".
                    dragImages.add(dragImages.size() - 1, imgUrl);
                    drag2Banner();
                    mAdapter.notifyDataSetChanged();
                    mConvenientBanner.notifyDataSetChanged();
                    mProductImageTvIndicator.setVisibility(View.VISIBLE);
                    mProductImageTvIndicator.setText(String.format(Locale.getDefault(), "%d/%d", 1, bannerImages.size()));
                }

                @Override
                public void onSuccess(List<String> imgUrls) {

                }

                @Override
                public void onError(String errorMsg) {
                    // A failure only hides the dialog and shows the message; both lists stay as
                    // they were.
                    hideLoading();
                    showMessage(errorMsg);
                }
            });
        }
    }

    @Subscriber(tag = "select_img_from_feed")
    public void onSelectImgFromFeedEvent(Bundle bundle) {
        if (bundle != null) {
            ArrayList<String> images = bundle.getStringArrayList("imgs");
            if (images != null && images.size() > 0) {
                dragImages.addAll(dragImages.size() - 1, images);
                drag2Banner();
                mAdapter.notifyDataSetChanged();
                mConvenientBanner.notifyDataSetChanged();
                mProductImageTvIndicator.setVisibility(View.VISIBLE);
                mProductImageTvIndicator.setText(String.format(Locale.getDefault(), "%d/%d", 1, bannerImages.size()));
            }
        }
    }
}
