/*
 * Drives the screen for adding a new product or editing an existing one. The launch bundle decides
 * how the form starts: a ContentModel makes the presenter fetch the product's detail, while a
 * FeedModel or PostModel prefills the form from its text and selected pictures. The image,
 * description, channel and label editors send changes back through EventBus tags, and collection
 * choice comes back as an activity result. The toolbar action checks the form and posts a JSON
 * body to the presenter, as an add when mProdId is 0 and as an update otherwise. initBanner must
 * run before initDatas, because initDatas fills the list the banner was given.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerProductEditComponent;
import com.meltetec.shoplnk.mvp.contract.ProductEditContract;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.FeedModel;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;
import com.meltetec.shoplnk.mvp.model.entity.PostModel;
import com.meltetec.shoplnk.mvp.model.entity.PostPictureModel;
import com.meltetec.shoplnk.mvp.model.entity.ProductBasicModel;
import com.meltetec.shoplnk.mvp.model.entity.ProductDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;
import com.meltetec.shoplnk.mvp.presenter.ProductEditPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.ProductImageViewHolder;
import com.meltetec.shoplnk.mvp.ui.adapter.SaleChannelQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class ProductEditActivity extends BaseActivity<ProductEditPresenter> implements ProductEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;
    @BindView(R.id.iv_add_image)
    ImageView mIvAddImage;
    @BindView(R.id.iv_edit_image)
    ImageView mIvEditImage;
    @BindView(R.id.convenientBanner)
    ConvenientBanner<String> mConvenientBanner;
    @BindView(R.id.et_product_title)
    TextView mEtProductTitle;
    @BindView(R.id.et_product_price)
    EditText mEtProductPrice;
    @BindView(R.id.tv_product_desc)
    TextView mTvProductDesc;
    @BindView(R.id.tv_product_label)
    TextView mTvLabel;
    @BindView(R.id.tv_product_label2)
    TextView mTvLabel2;
    @BindView(R.id.view_divider2)
    View mViewDivider;
    @BindView(R.id.rv_channels)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_channel_container)
    ConstraintLayout mClChannelContainer;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.group_detail)
    Group mGroupDetail;
    @BindView(R.id.switch_product_detail)
    CheckBox mSwitchDetail;
    @BindView(R.id.rg_visibility)
    RadioGroup mRgVisibility;
    @BindView(R.id.et_buy_title)
    EditText mEtBuyTitle;
    @BindView(R.id.et_buy_link)
    EditText mEtBuyLink;
    @BindView(R.id.tv_collections)
    TextView mTvCollections;

    /**
     * Not read here; it is forwarded unchanged to the label and channel editors.
     */
    private String mFrom;
    /**
     * Stays 0 unless a ContentModel is passed in, and 0 selects the add request over the update.
     * It is also passed to the editors and to delete.
     */
    private int mProdId;
    /**
     * Taken from the extras and only forwarded to the image editor.
     */
    private int mPid;
    /**
     * Starts from the "platform" extra and is overwritten by the type of the "product" parcelable.
     * It goes in the add body and to both presenter calls.
     */
    private String mPlatform;
    private String mLinkId;
    /**
     * This is the same list instance handed to the banner in initBanner. Callers change its
     * contents in place and then call notifyDataSetChanged, so assigning a new list here would
     * leave the banner showing stale pages.
     */
    private List<String> mBannerImages;
    /**
     * Holds the full channel list, including unchecked entries, while the adapter shows only
     * entries with state 1. The add request sends this full list.
     */
    private List<SaleChannelModel> mChannels;
    private SaleChannelQuickAdapter mAdapter;
    /**
     * Registered inside initData because an activity-result launcher has to be registered before
     * the activity reaches STARTED.
     */
    private ActivityResultLauncher<Intent> mSelectCollectionLauncher;
    /**
     * Comes from the product detail or from the collection picker. Only the ids of its items are
     * sent when adding.
     */
    private List<CollectionModel> mCollectionList;
    private LoadingDialog mLoadingDialog;
    /**
     * 1 shows the detail section and 0 hides it. It is sent as "substate".
     */
    private int mDetailState = 1;
    /**
     * 1 means the rb_publish button is checked and 2 means any other button is checked. It is sent
     * as "state".
     */
    private int mPublishState = 1;
    private LabelModel mLabel;
    private ContentModel mContentModel;
    /**
     * 0 means no label.
     */
    private int mLabelId;

    /**
     * Copies the whole bundle into the intent. initDatas reads the keys link_id, pid, platform,
     * from and product.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ProductEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects mPresenter, which initDatas needs when it
        // requests the product detail.
        DaggerProductEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_edit;
    }

    /**
     * Order matters here. initBanner creates mBannerImages before initDatas adds to it, and
     * initRecyclerView creates mAdapter, which the detail callback and channel events later fill.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSelectCollectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::parserActivityData);
        initToolbar();
        initBanner();
        initDatas();
        initRecyclerView();
        initEvents();
    }

    /**
     * On RESULT_OK with data, it replaces the current selection with the "colls" extra and shows
     * the titles joined by commas; for example, titles A and B show as "A, B". On cancel the
     * previous selection and text stay. If the extra is missing the list becomes null while the
     * text is left unchanged.
     */
    private void parserActivityData(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            mCollectionList = result.getData().getParcelableArrayListExtra("colls");
            if (mCollectionList != null) {
                List<String> titles = new ArrayList<>();
                for (CollectionModel collection : mCollectionList) {
                    titles.add(collection.title);
                }
                mTvCollections.setText(TextUtils.join(", ", titles));
            }
        }
    }

    private void initToolbar() {
        setTitle(R.string.add_product);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initBanner() {
        mBannerImages = new ArrayList<>();
        // Each page is built by ProductImageViewHolder from the shared image list.
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public ProductImageViewHolder createHolder(View itemView) {
                return new ProductImageViewHolder(itemView, ProductEditActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.recycle_item_product_image;
            }
        }, mBannerImages).setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shows the page 1-based over the total; for example, position 2 of 5 images shows
                // "3/5".
                mTvIndicator.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, mBannerImages.size()));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * Branches on the runtime type of the "product" extra. Without that key the add-image button
     * stays visible and the platform comes from the extras as given.
     */
    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPid = bundle.getInt("pid");
            mPlatform = bundle.getString("platform");
            mFrom = bundle.getString("from");
            if (bundle.containsKey("product")) {
                mIvAddImage.setVisibility(View.GONE);
                mIvEditImage.setVisibility(View.VISIBLE);
                mTvIndicator.setVisibility(View.VISIBLE);
                mConvenientBanner.setVisibility(View.VISIBLE);

                Parcelable parcelable = bundle.getParcelable("product");
                // Editing an existing product shows the delete button and the edit title. The form
                // is filled later by onProductDetailGetSuccess.
                if (parcelable instanceof ContentModel) {
                    mTvDelete.setVisibility(View.VISIBLE);
                    mPlatform = "manual";
                    setTitle(R.string.edit_product);
                    ContentModel contentModel = (ContentModel) parcelable;
                    mContentModel = contentModel;
                    mProdId = contentModel.id;
                    mPresenter.getProductDetail(mProdId);
                } else if (parcelable instanceof FeedModel) {
                    mPlatform = "instagram";
                    FeedModel feedModel = (FeedModel) parcelable;

                    if (!TextUtils.isEmpty(feedModel.caption)) {
                        // the title takes at most the first 60 characters of the caption
                        if (feedModel.caption.length() > 60) {
                            mEtProductTitle.setText(feedModel.caption.substring(0, 60));
                        } else {
                            mEtProductTitle.setText(feedModel.caption);
                        }

                        mTvProductDesc.setVisibility(View.VISIBLE);
                        mTvProductDesc.setText(feedModel.caption);
                    }

                    // Only pictures flagged selected become banner images, and the indicator is
                    // reset to the first page.
                    if (feedModel.pictures != null) {
                        for (PostPictureModel picture : feedModel.pictures) {
                            if (picture.selected) {
                                mBannerImages.add(picture.image);
                            }
                        }
                        mConvenientBanner.notifyDataSetChanged();
                        mTvIndicator.setText(String.format(Locale.getDefault(), "%d/%d", 1, mBannerImages.size()));
                    }

                } else if (parcelable instanceof PostModel) {
                    mPlatform = "facebook";
                    PostModel postModel = (PostModel) parcelable;
                    // The message is preferred and the story is used when the message is empty.
                    // For example, with an empty message and an 80-character story, the title gets
                    // the first 60 characters and the description gets all 80.
                    if (!TextUtils.isEmpty(postModel.message) || !TextUtils.isEmpty(postModel.story)) {
                        String content = TextUtils.isEmpty(postModel.message) ? postModel.story : postModel.message;
                        if (content.length() > 60) {
                            mEtProductTitle.setText(content.substring(0, 60));
                        } else {
                            mEtProductTitle.setText(content);
                        }

                        mTvProductDesc.setVisibility(View.VISIBLE);
                        mTvProductDesc.setText(content);
                    }

                    if (postModel.pictures != null) {
                        for (PostPictureModel picture : postModel.pictures) {
                            if (picture.selected) {
                                mBannerImages.add(picture.image);
                            }
                        }
                        mConvenientBanner.notifyDataSetChanged();
                        mTvIndicator.setText(String.format(Locale.getDefault(), "%d/%d", 1, mBannerImages.size()));
                    }
                }
            }
        }
    }

    /**
     * The adapter starts empty and is filled only through replaceData with checked channels, from
     * the detail or from the channel editor event.
     */
    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SaleChannelQuickAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first item gets a 15dp top gap, and every item except the last gets a 15dp
                // bottom gap. With 3 items, item 0 gets top and bottom, item 1 gets bottom only,
                // and item 2 gets none.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(15);
                }
                if (parent.getChildAdapterPosition(view) != parent.getLayoutManager().getItemCount() - 1) {
                    outRect.bottom = SizeUtils.dp2px(15);
                }
            }
        });
        // a tap on the channel list opens the channel editor like its container
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mClChannelContainer.performClick();
            }
            // Returning false leaves the touch unconsumed, so the list still handles the event
            // itself.
            return false;
        });
    }

    private void initEvents() {
        mSwitchDetail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking hides the detail group with GONE but keeps the divider's space with
            // INVISIBLE.
            mDetailState = isChecked ? 1 : 0;
            mViewDivider.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            mGroupDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        mRgVisibility.setOnCheckedChangeListener((group, checkedId) -> mPublishState = checkedId == R.id.rb_publish ? 1 : 2);
    }

    @OnClick({R.id.toolbar_right, R.id.iv_add_image, R.id.iv_edit_image, R.id.cl_desc_container, R.id.cl_channel_container, R.id.cl_label_container, R.id.tv_delete, R.id.cl_collection_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // Checks run in order: images, then title, then price. The first one that fails
                // shows a toast and stops the save.
                if (mBannerImages.size() == 0) {
                    ToastUtils.showShort(R.string.upload_image_hint);
                    return;
                }
                if (TextUtils.isEmpty(mEtProductTitle.getText())) {
                    ToastUtils.showShort(R.string.enter_title_hint);
                    return;
                }
                if (TextUtils.isEmpty(mEtProductPrice.getText())) {
                    ToastUtils.showShort(R.string.enter_product_price);
                    return;
                }

                // When no checked channel is shown, a default channel with state 1 is added to the
                // adapter. Only the adapter gets it, not mChannels, and on a later save the
                // adapter is no longer empty, so it is not added twice.
                if (mAdapter.getData().size() == 0) {
                    SaleChannelModel channel = new SaleChannelModel();
                    channel.title = getString(R.string.buy_now);
                    channel.icon_name = getString(R.string._default);
                    channel.state = 1;
                    channel.subid = mProdId;
                    mAdapter.addData(channel);
                }

                final JSONObject jsonObject = new JSONObject();
                if (mProdId == 0) { // 新增
                    try {
                        // Prices go out as text. The image list is turned into a JSON array of
                        // strings through Gson.
                        jsonObject.put("platform", mPlatform);
                        jsonObject.put("title", mEtProductTitle.getText().toString());
                        jsonObject.put("imgs", new JSONArray(GsonUtils.toJson(mBannerImages)));
                        jsonObject.put("price", mEtProductPrice.getText().toString());
                        jsonObject.put("state", mPublishState);
                        jsonObject.put("substate", mDetailState);
                        jsonObject.put("link", mEtBuyLink.getText().toString());
                        jsonObject.put("btntext", mEtBuyTitle.getText().toString());
                        jsonObject.put("desc", mTvProductDesc.getText().toString());
                        jsonObject.put("labelid", mLabelId);

                        // "channels" is included only when the full channel list has entries.
                        if (!CollectionUtils.isEmpty(mChannels)) {
                            jsonObject.put("channels", new JSONArray(GsonUtils.toJson(mChannels)));
                        }

                        // Each collection is sent with its id alone; for example, ids 3 and 7
                        // become [{"id":3},{"id":7}].
                        if (!CollectionUtils.isEmpty(mCollectionList)) {
                            JSONArray array = new JSONArray();
                            for (CollectionModel collection : mCollectionList) {
                                JSONObject item = new JSONObject();
                                item.put("id", collection.id);
                                array.put(item);
                            }
                            jsonObject.put("collections", array);
                        }

                    } catch (Exception e) {
                        // An exception is only printed, and the body is still sent with whatever
                        // keys were put before it.
                        e.printStackTrace();
                    }

                    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
                    RequestBody body = RequestBody.create(jsonObject.toString(), mediaType);
                    if (mPresenter != null) {
                        mPresenter.addProduct(body, mPlatform);
                    }

                } else {    // 更新
                    // The update body carries the same form fields but omits platform, labelid,
                    // channels and collections. The platform goes to the presenter as a separate
                    // argument.
                    try {
                        jsonObject.put("title", mEtProductTitle.getText().toString());
                        jsonObject.put("imgs", new JSONArray(GsonUtils.toJson(mBannerImages)));
                        jsonObject.put("price", mEtProductPrice.getText().toString());
                        jsonObject.put("state", mPublishState);
                        jsonObject.put("substate", mDetailState);
                        jsonObject.put("link", mEtBuyLink.getText().toString());
                        jsonObject.put("btntext", mEtBuyTitle.getText().toString());
                        jsonObject.put("desc", mTvProductDesc.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
                    RequestBody body = RequestBody.create(jsonObject.toString(), mediaType);
                    if (mPresenter != null) {
                        mPresenter.updateProduct(mProdId, body, mPlatform);
                    }
                }
                break;
            case R.id.iv_add_image:
                jump2AddProductImage();
                break;
            case R.id.iv_edit_image:
                jump2EditProductImage();
                break;
            case R.id.cl_desc_container:
                jump2ProductDesc();
                break;
            case R.id.cl_channel_container:
                jump2ChannelEdit();
                break;
            case R.id.cl_label_container:
                jump2SelectLabel();
                break;
            case R.id.cl_collection_container:
                // Hands the picker the product id and the current selection. parserActivityData
                // receives the result through mSelectCollectionLauncher.
                Intent intent = new Intent(this, SelectCollectionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("prod_id", mProdId);
                if (mCollectionList != null) {
                    bundle.putParcelableArrayList("colls", (ArrayList<? extends Parcelable>) mCollectionList);
                }
                intent.putExtras(bundle);
                mSelectCollectionLauncher.launch(intent);
                break;
            case R.id.tv_delete:
                // Deletion runs only from the confirm callback. No cancel callback is given.
                new XPopup.Builder(this).asConfirm(getString(R.string.delete_product), getString(R.string.delete_library_product_prompt),
                        getString(R.string.cancel), getString(R.string.delete), () -> mPresenter.deleteProduct(mProdId), null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog).show();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike jump2EditProductImage, this sends no current images.
     */
    private void jump2AddProductImage() {
        Intent picIntent = new Intent(this, ProductImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        bundle.putInt("pid", mPid);
        picIntent.putExtras(bundle);
        launchActivity(picIntent);
    }

    private void jump2EditProductImage() {
        Intent picIntent = new Intent(this, ProductImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        bundle.putInt("pid", mPid);
        // The cast holds because initBanner creates mBannerImages as an ArrayList.
        bundle.putStringArrayList("productImages", (ArrayList<String>) mBannerImages);
        picIntent.putExtras(bundle);
        launchActivity(picIntent);
    }

    private void jump2ProductDesc() {
        Intent editIntent = new Intent(this, ProductDescActivity.class);
        // Passes the description's current text as a CharSequence extra.
        editIntent.putExtra("desc", mTvProductDesc.getText());
        launchActivity(editIntent);
    }

    private void jump2SelectLabel() {
        Intent labelIntent = new Intent(this, SelectLabelActivity.class);
        Bundle lab_bundle = new Bundle();
        lab_bundle.putString("link_id", mLinkId);
        lab_bundle.putString("from", mFrom);
        lab_bundle.putInt("id", mProdId);
        // Sends the current label id, which is 0 when none is set.
        lab_bundle.putInt("labelid", mLabelId);
        labelIntent.putExtras(lab_bundle);
        launchActivity(labelIntent);
    }

    private void jump2ChannelEdit() {
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        bundle.putString("from", mFrom);
        bundle.putInt("id", mProdId);
        // A null channel list is replaced by an empty list, so the editor always gets a list.
        bundle.putParcelableArrayList("channels", mChannels == null ? new ArrayList<>() : (ArrayList<? extends Parcelable>) mChannels);
        Intent saleIntent = new Intent(this, SaleChannelEditActivity.class);
        saleIntent.putExtras(bundle);
        launchActivity(saleIntent);
    }

    /**
     * The banner's contents are replaced in place. A null or empty list is ignored, so the old
     * images stay.
     */
    @Subscriber(tag = "edit_product_image")
    public void onProductImageChangedEvent(Bundle data) {
        ArrayList<String> productImages = data.getStringArrayList("productImages");
        if (productImages != null && productImages.size() > 0) {
            Timber.tag(TAG).d("商品图片数量:%d", productImages.size());

            mConvenientBanner.setVisibility(View.VISIBLE);
            mIvAddImage.setVisibility(View.GONE);
            mIvEditImage.setVisibility(View.VISIBLE);
            mTvIndicator.setVisibility(View.VISIBLE);
            mBannerImages.clear();
            mBannerImages.addAll(productImages);

            mTvIndicator.setText(String.format(Locale.getDefault(), "%d/%d", 1, mBannerImages.size()));
            mConvenientBanner.notifyDataSetChanged();
        }
    }

    @Subscriber(tag = "edit_product_desc")
    public void updateProductDesc(String desc) {
        mTvProductDesc.setText(desc);
        // The view is hidden when the new description is empty and shown otherwise.
        mTvProductDesc.setVisibility(TextUtils.isEmpty(mTvProductDesc.getText()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused. It is not shown while the activity is finishing.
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
        // Fails fast on a null intent before handing it to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Fills the form from the fetched detail. A null model changes nothing, and each section
     * (product, label, channels, collections) is handled on its own.
     */
    @Override
    public void onProductDetailGetSuccess(ProductDetailModel productDetailModel) {
        if (productDetailModel != null) {
            // init content
            ProductBasicModel product = productDetailModel.product;
            if (product != null) {
                mEtProductTitle.setText(product.title);
                mEtProductPrice.setText(product.price);
                mEtBuyLink.setText(product.link);
                mEtBuyTitle.setText(product.btntext);
                if (!TextUtils.isEmpty(product.desc)) {
                    mTvProductDesc.setVisibility(View.VISIBLE);
                    mTvProductDesc.setText(product.desc);
                }
                // An empty imgs list falls back to the single product.image, and a null imgs adds
                // nothing. Images are appended without clearing the list first.
                if (product.imgs != null) {
                    if (product.imgs.size() == 0) {
                        mBannerImages.add(product.image);
                    } else {
                        mBannerImages.addAll(product.imgs);
                    }
                }
                mConvenientBanner.notifyDataSetChanged();
                mTvIndicator.setText(String.format(Locale.getDefault(), "%d/%d", 1, mBannerImages.size()));
                mPublishState = product.state;
                mDetailState = product.substate;

                // Only values that differ from the controls' initial state change them.
                // setChecked(false) fires the switch listener, which keeps mDetailState at 0 and
                // hides the detail group.
                if (mPublishState == 2) {
                    mRgVisibility.check(R.id.rb_unpublish);
                }

                if (mDetailState == 0) {
                    mSwitchDetail.setChecked(false);
                }
            }

            // init label
            mLabel = productDetailModel.label;
            // The label is shown only when labelid is above 0, with the same color and name in
            // both label views. Color.parseColor throws IllegalArgumentException on a color string
            // it cannot parse.
            if (mLabel != null && mLabel.labelid > 0) {
                mLabelId = mLabel.labelid;
                mTvLabel.setVisibility(View.VISIBLE);
                mTvLabel.setBackgroundColor(Color.parseColor(mLabel.color));
                mTvLabel.setText(mLabel.name);

                mTvLabel2.setVisibility(View.VISIBLE);
                mTvLabel2.setBackgroundColor(Color.parseColor(mLabel.color));
                mTvLabel2.setText(mLabel.name);
            }

            // init channels
            mChannels = productDetailModel.channels;
            // mChannels keeps every channel, but the list shows only those with state 1.
            if (mChannels != null) {
                List<SaleChannelModel> checkedChannels = new ArrayList<>();
                for (SaleChannelModel channel : mChannels) {
                    if (channel.state == 1) {
                        checkedChannels.add(channel);
                    }
                }
                mAdapter.replaceData(checkedChannels);
            }

            // The collection text changes only when the detail has a collection list.
            mCollectionList = productDetailModel.collections;
            List<String> titles = new ArrayList<>();
            if (mCollectionList != null) {
                for (CollectionModel collection : mCollectionList) {
                    titles.add(collection.title);
                }
                mTvCollections.setText(TextUtils.join(", ", titles));
            }
        }
    }

    @Subscriber(tag = "edit_product_channel")
    public void onChannelChangedEvent(Bundle data) {
        // mChannels is replaced even when the event has no list. In that case the adapter keeps
        // its current rows.
        mChannels = data.getParcelableArrayList("channels");
        if (mChannels != null) {
            List<SaleChannelModel> checkedChannels = new ArrayList<>();
            for (SaleChannelModel channel : mChannels) {
                if (channel.state == 1) {
                    checkedChannels.add(channel);
                }
            }
            mAdapter.replaceData(checkedChannels);
        }
    }

    @Subscriber(tag = "edit_product_label")
    public void onLabelChangedEvent(Bundle data) {
        // When shown, mLabelId takes the new label's id and both views are updated. When editing
        // an existing product, the label is also set on mContentModel and reposted on
        // "edit_product".
        boolean showLabel = data.getBoolean("showLabel");
        if (showLabel) {
            mLabel = data.getParcelable("label");
            mLabelId = mLabel.id;
            mTvLabel.setVisibility(View.VISIBLE);
            mTvLabel2.setVisibility(View.VISIBLE);

            mTvLabel.setBackgroundColor(Color.parseColor(mLabel.color));
            mTvLabel.setText(mLabel.name);

            mTvLabel2.setBackgroundColor(Color.parseColor(mLabel.color));
            mTvLabel2.setText(mLabel.name);
            if (mContentModel != null) {
                mContentModel.label = mLabel;
                EventBus.getDefault().post(mContentModel, "edit_product");
            }
        } else {
            mTvLabel.setVisibility(View.GONE);
            mTvLabel2.setVisibility(View.GONE);
            // Hiding resets mLabelId to 0, which the add request sends as "labelid". An existing
            // product's label is cleared and reposted the same way.
            mLabelId = 0;
            if (mContentModel != null) {
                mContentModel.label = null;
                EventBus.getDefault().post(mContentModel, "edit_product");
            }

        }
    }
}
