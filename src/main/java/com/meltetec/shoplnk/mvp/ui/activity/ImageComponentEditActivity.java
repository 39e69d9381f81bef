/*
 * Edits one image component on a page. initDatas reads the launching Bundle, shows only the fields
 * the component's subtype uses and fills them from its first content item, while the spinner,
 * select buttons and result launcher set what a tap on the image opens. Saving runs as a chain:
 * the presenter creates the component when it still needs creating and onComponentCreateSuccess
 * continues; a newly picked image is uploaded after onQiNiuTokenGetSuccess;
 * createOrUpdateImageComponent then sends every field and onComponentUpdateSuccess posts an
 * EventBus event and closes. mClickAction and mClickLink are the state each step reads to choose
 * the link type and target.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.noober.background.view.BLEditText;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerImageComponentEditComponent;
import com.meltetec.shoplnk.mvp.contract.ImageComponentEditContract;
import com.meltetec.shoplnk.mvp.model.entity.AlignModel;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.RelateInfo;
import com.meltetec.shoplnk.mvp.presenter.ImageComponentEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class ImageComponentEditActivity extends BaseActivity<ImageComponentEditPresenter> implements ImageComponentEditContract.View {

	@BindView(R.id.toolbar_right)
	TextView mToolbarRight;
	@BindView(R.id.et_img_title)
	BLEditText mEtImgTitle;
	@BindView(R.id.et_img_desc)
	BLEditText mEtImgDesc;
	@BindView(R.id.spinner)
	AutoCompleteTextView mSpinner;
	@BindView(R.id.et_link_url)
	BLEditText mEtLinkUrl;
	@BindView(R.id.btn_select)
	QMUIRoundButton mBtnSelect;
	@BindView(R.id.btn_change)
	MaterialButton mBtnChange;
	@BindView(R.id.btn_delete_content)
	MaterialButton mBtnDeleteContent;
	@BindView(R.id.til)
	TextInputLayout mTil;
	@BindView(R.id.et_button_title)
	BLEditText mEtButtonTitle;
	@BindView(R.id.group_button)
	Group mGroupButton;
	@BindView(R.id.group_title)
	Group mGroupTitle;
	@BindView(R.id.group_desc)
	Group mGroupDesc;
	@BindView(R.id.iv_image)
	ImageView mIvImage;

	private LoadingDialog mLoadingDialog;
	private int mCid;
	private int mPageId;
	/**
	 * Set either from the spinner position (positions 0 to 3 give 1 to 4) or from the saved
	 * content's link_type; it decides which picker opens and whether the URL field or mClickLink
	 * is sent on save.
	 */
	private int mClickAction = 1; // 1=link,2=page,3=product,4=collection
	private String mLinkId;
	/**
	 * For link types 2 to 4 this is the chosen page, product or collection id as a string; for
	 * type 1 the URL text field is read at save time instead.
	 */
	private String mClickLink;
	/**
	 * Local path of a newly cropped image; when non-empty, saving uploads it first and uses the
	 * returned URL.
	 */
	private String mImagePath;
	/**
	 * Image value already stored on the content item, sent unchanged when no new image was picked.
	 */
	private String mImageUri;
	private String mSubtype;
	/**
	 * 1 means the component must be created on the server before its content can be saved; it is
	 * reset to 0 once creation succeeds, so a second save does not create it again.
	 */
	private int mCreateContent;
	@BindView(R.id.cl_page_detail)
	QMUIConstraintLayout mClPageDetail;
	@BindView(R.id.tv_page_title)
	TextView mTvPageTitle;
	@BindView(R.id.cl_detail_container)
	ConstraintLayout mClDetailContainer;
	@BindView(R.id.tv_product_title)
	TextView mTvProductTitle;
	@BindView(R.id.iv_img)
	ImageView mIvImg;
	@BindView(R.id.tv_product_price)
	TextView mTvProductPrice;
	@BindView(R.id.rg_align)
	RadioGroup mRgAlign;
	@BindView(R.id.group_align)
	Group mGroupAlign;
	/**
	 * True only for subtype "cmpt-img-imageRect"; it switches cropping to 3:2 with a 1200x800
	 * limit and previews to 228x152 dp, instead of 1:1, 1200x1200 and 177x177 dp.
	 */
	private boolean isRect;
	private ActivityResultLauncher<Intent> mActivityResultLauncher;
	private ContentModel mProductModel;
	/**
	 * Keeps the product id, so switching the spinner away from products and back restores
	 * mClickLink without picking again.
	 */
	private String mProductLink;
	private CollectionModel mCollectionModel;
	/**
	 * Id of the existing content item; it stays 0 when the component has no content yet.
	 */
	private int mImgId;
	/**
	 * Stays null until a radio button is checked, either by the user or when initDatas restores
	 * the saved alignment.
	 */
	private String mAlign;
	/**
	 * Chooses which EventBus tag is posted after an update or a delete.
	 */
	private int mFrom;
	private int mTabIndex;

	/**
	 * The extras carry the keys initDatas reads, such as "data", "link_id", "page_id",
	 * "BUNDLE_COMPONENT_ID", "BUNDLE_TAB_INDEX" and "from".
	 */
	public static void start(Context context, Bundle extras) {
		Intent intent = new Intent(context, ImageComponentEditActivity.class);
		intent.putExtras(extras);
		context.startActivity(intent);
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerImageComponentEditComponent.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_image_component_edit;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Registered before any select button can launch a picker; every result from the page,
		// product and collection pickers goes to parseActivityResult.
		mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::parseActivityResult);
		// Order matters: initToolbar sets the "add" title before initDatas may replace it with the
		// "edit" title, and initEvents installs the alignment listener before initDatas checks a
		// radio button, so restoring the saved alignment also sets mAlign.
		setupView();
		initEvents();
		initDatas();

	}

	/**
	 * Canceled results change nothing; among the extras, only the first found of page, product and
	 * collection is applied.
	 */
	private void parseActivityResult(ActivityResult result) {
		if (result.getResultCode() == RESULT_OK) {
			Intent intent = result.getData();
			if (intent != null) {
				if (intent.hasExtra("page_model")) {    // 返回选中的页面
					PageModel pageModel = intent.getParcelableExtra("page_model");
					if (pageModel != null) {
						mBtnSelect.setVisibility(View.GONE);
						mClPageDetail.setVisibility(View.VISIBLE);
						mTvPageTitle.setText(pageModel.title);
						mClickLink = String.valueOf(pageModel.id);
					}
				} else if (intent.hasExtra("product_model")) { // 返回选中的商品
					mProductModel = intent.getParcelableExtra("product_model");
					if (mProductModel != null) {
						mClDetailContainer.setVisibility(View.VISIBLE);
						mBtnSelect.setVisibility(View.GONE);
						mClickLink = String.valueOf(mProductModel.id);
						// Saved separately so the spinner's product branch can restore mClickLink
						// after the user switches away and back.
						mProductLink = mClickLink;
						mTvProductTitle.setText(mProductModel.title);
						mTvProductPrice.setText(mProductModel.price);
						Glide.with(this).load(Utils.getImageUrl(mProductModel.image)).into(mIvImg);
					}
				} else if (intent.hasExtra("collection_model")) {// 返回的合集
					mCollectionModel = intent.getParcelableExtra("collection_model");
					if (mCollectionModel != null) {
						mClDetailContainer.setVisibility(View.VISIBLE);
						mBtnSelect.setVisibility(View.GONE);
						mClickLink = String.valueOf(mCollectionModel.id);
						mTvProductTitle.setText(mCollectionModel.title);
						// A collection with count 5 shows as "5" followed by a space and the items
						// string.
						mTvProductPrice.setText(String.format(Locale.getDefault(), "%d %s", mCollectionModel.count, getString(R.string.items)));
						Glide.with(this).load(Utils.getImageUrl(mCollectionModel.image)).into(mIvImg);
					}
				}
			}
		}
	}

	private void setupView() {
		initToolbar();
		initSpinner();
	}

	private void initEvents() {
		// Produces the same "left", "center" and "right" strings that initDatas parses from the
		// saved content's text.
		mRgAlign.setOnCheckedChangeListener((group, checkedId) -> {
			switch (checkedId) {
				case R.id.rb_align_left:
					mAlign = "left";
					break;
				case R.id.rb_align_center:
					mAlign = "center";
					break;
				case R.id.rb_align_right:
					mAlign = "right";
					break;
				default:
					break;
			}
		});
	}

	/**
	 * Without extras or a "data" component, nothing is filled in and mClickAction keeps its
	 * default of 1.
	 */
	private void initDatas() {
		Bundle extras = getIntent().getExtras();
		if (extras == null) return;
		mLinkId = extras.getString("link_id");
		mPageId = extras.getInt("page_id");
		mCid = extras.getInt("BUNDLE_COMPONENT_ID");
		mTabIndex = extras.getInt("BUNDLE_TAB_INDEX");

		// A positive component id means an existing component is being edited, which is what
		// enables deletion.
		if (mCid > 0) {
			setTitle(R.string.edit_image);
			mBtnDeleteContent.setVisibility(View.VISIBLE);
		}
		mFrom = extras.getInt("from");
		ComponentModel componentModel = extras.getParcelable("data");
		if (componentModel == null) return;
		mSubtype = componentModel.subtype;
		mCreateContent = componentModel.create_content;

		// Subtypes not listed here keep every group as the layout defines it; the
		// title-description-button subtype also shows the button group and relabels the link hint.
		switch (mSubtype) {
			case "cmpt-img-imageRect":
				isRect = true;
				mGroupTitle.setVisibility(View.GONE);
				mGroupDesc.setVisibility(View.GONE);
				mGroupAlign.setVisibility(View.GONE);
				Glide.with(this).load(R.drawable.ic_rect_image).override(SizeUtils.dp2px(228), SizeUtils.dp2px(152)).into(mIvImage);
				break;
			case "cmpt-img-image":
				mGroupTitle.setVisibility(View.GONE);
				mGroupDesc.setVisibility(View.GONE);
				mGroupAlign.setVisibility(View.GONE);
				Glide.with(this).load(R.drawable.ic_add_gallery).override(SizeUtils.dp2px(177), SizeUtils.dp2px(177)).into(mIvImage);
				break;
			case "cmpt-img-titleImage":
				mGroupDesc.setVisibility(View.GONE);
				break;
			case "cmpt-img-imageTitleDescButton":
				mGroupButton.setVisibility(View.VISIBLE);
				mTil.setHint(R.string.button_link);
				break;
		}

		List<ContentModel> contentModelList = componentModel.subs;
		// Only the first content item is loaded; a component with no items keeps the subtype's
		// empty layout.
		if (CollectionUtils.isEmpty(contentModelList)) return;
		ContentModel contentModel = contentModelList.get(0);
		mImgId = contentModel.id;
		mEtImgTitle.setText(contentModel.title);
		mEtImgDesc.setText(contentModel.desc);
		mEtButtonTitle.setText(contentModel.btntext);
		mImageUri = contentModel.image;
		// The placeholder and size follow the subtype, so the preview keeps the same frame before
		// and after loading.
		if (isRect) {
			Glide.with(this).load(Utils.getImageUrl(contentModel.image)).placeholder(R.drawable.ic_rect_image)
					.override(SizeUtils.dp2px(228), SizeUtils.dp2px(152)).into(mIvImage);
		} else {
			Glide.with(this).load(Utils.getImageUrl(contentModel.image)).placeholder(R.drawable.ic_add_gallery)
					.override(SizeUtils.dp2px(177), SizeUtils.dp2px(177)).into(mIvImage);
		}
		// The text field holds JSON parsed into AlignModel; a missing or unknown align value
		// leaves no radio checked and mAlign null.
		if (!TextUtils.isEmpty(contentModel.text)) {
			AlignModel alignModel = GsonUtils.fromJson(contentModel.text, AlignModel.class);
			if (alignModel != null && alignModel.align != null) switch (alignModel.align) {
				case "left":
					mRgAlign.check(R.id.rb_align_left);
					break;
				case "center":
					mRgAlign.check(R.id.rb_align_center);
					break;
				case "right":
					mRgAlign.check(R.id.rb_align_right);
					break;
			}
		}

		// For types 2 to 4 only the id is stored, so the presenter fetches the title, price or
		// count, which arrive in onRelateInfoRetrieveSuccess; passing false to setText keeps the
		// dropdown from opening.
		mClickAction = contentModel.link_type;
		mClickLink = contentModel.link;
		switch (mClickAction) {
			case 1:
				mSpinner.setText(getString(R.string.link_url), false);
				mEtLinkUrl.setText(mClickLink);
				break;
			case 2:
				mSpinner.setText(getString(R.string.page), false);
				mClPageDetail.setVisibility(View.VISIBLE);
				mPresenter.getRelateInfo(mClickLink, contentModel.link_type);
				break;
			case 3:
				mSpinner.setText(getString(R.string.products), false);
				mPresenter.getRelateInfo(mClickLink, contentModel.link_type);
				break;
			case 4:
				mSpinner.setText(getString(R.string.collection), false);
				mPresenter.getRelateInfo(mClickLink, contentModel.link_type);
				break;
		}
	}

	/**
	 * The dialog is created on first use and is not shown while the activity is finishing.
	 */
	@Override
	public void showLoading() {
		if (mLoadingDialog == null) {
			this.mLoadingDialog = new LoadingDialog(this);
		}
		if (!isFinishing()) {
			this.mLoadingDialog.showDialog();
		}
	}

	@Override
	public void hideLoading() {
		if (this.mLoadingDialog != null)
			this.mLoadingDialog.hideDialog();
	}

	@Override
	public void showMessage(@NonNull String message) {
		Utils.snackbarText(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void killMyself() {
		finish();
	}

	private void initToolbar() {
		this.setTitle(R.string.add_image);
		mToolbarRight.setVisibility(View.VISIBLE);
	}

	/**
	 * TYPE_NULL stops the keyboard so the field acts as a dropdown; positions 0, 1 and 2 give
	 * actions 1, 2 and 3, and any other position gives 4.
	 */
	private void initSpinner() {
		String[] types = getResources().getStringArray(R.array.types);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list_item, types);
		mSpinner.setInputType(InputType.TYPE_NULL);
		mSpinner.setAdapter(adapter);
		mSpinner.setOnItemClickListener((parent, view, position, id) -> {
			switch (position) {
				case 0:
					mClickAction = 1;
					mEtLinkUrl.setVisibility(View.VISIBLE);
					mBtnSelect.setVisibility(View.GONE);
					mClDetailContainer.setVisibility(View.GONE);
					mClPageDetail.setVisibility(View.GONE);
					break;
				case 1:
					mClickAction = 2;
					mEtLinkUrl.setVisibility(View.GONE);
					// A page that is already shown stays shown; the select button appears only
					// when no page detail is visible.
					if (mClPageDetail.getVisibility() == View.GONE) {
						mBtnSelect.setVisibility(View.VISIBLE);
						mBtnSelect.setText(R.string.select_page);
					}
					mClDetailContainer.setVisibility(View.GONE);
					break;
				case 2:
					mClickAction = 3;
					mEtLinkUrl.setVisibility(View.GONE);
					mClPageDetail.setVisibility(View.GONE);
					// A product picked or loaded earlier is redisplayed and its id put back into
					// mClickLink; otherwise the user is asked to select one.
					if (mProductModel != null) {
						mClickLink = mProductLink;
						mBtnSelect.setVisibility(View.GONE);
						mClDetailContainer.setVisibility(View.VISIBLE);
						mTvProductTitle.setText(mProductModel.title);
						mTvProductPrice.setText(mProductModel.price);
						Glide.with(this).load(Utils.getImageUrl(mProductModel.image)).into(mIvImg);
					} else {
						mBtnSelect.setVisibility(View.VISIBLE);
						mBtnSelect.setText(R.string.select_product);
						mClDetailContainer.setVisibility(View.GONE);
					}
					break;
				default:
					mClickAction = 4;
					mEtLinkUrl.setVisibility(View.GONE);
					mClPageDetail.setVisibility(View.GONE);
					if (mCollectionModel != null) {
						mBtnSelect.setVisibility(View.GONE);
						mClDetailContainer.setVisibility(View.VISIBLE);
						mTvProductTitle.setText(mCollectionModel.title);
						mTvProductPrice.setText(String.format(Locale.getDefault(), "%d %s", mCollectionModel.count, getString(R.string.items)));
						Glide.with(this).load(Utils.getImageUrl(mCollectionModel.image)).into(mIvImg);
					} else {
						mBtnSelect.setVisibility(View.VISIBLE);
						mBtnSelect.setText(R.string.select_collection);
						mClDetailContainer.setVisibility(View.GONE);
					}
					break;
			}
		});
	}

	@OnClick({R.id.toolbar_right, R.id.btn_select, R.id.iv_disconnect_page, R.id.btn_change, R.id.btn_delete_content, R.id.iv_image})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.toolbar_right:
				// An image is required, either a newly picked local path or the one already stored
				// on the content.
				if (TextUtils.isEmpty(mImagePath) && TextUtils.isEmpty(mImageUri)) {
					ToastUtils.showShort(R.string.upload_image_first);
					return;
				}
				// Three paths lead to the same save: create the component first, upload a new
				// image, or save straight away with the stored image.
				if (mCreateContent == 1) { // 需先创建组件
					mPresenter.createComponent(mLinkId, mPageId, mCid, 4, mSubtype, getString(R.string.image));
				} else {
					if (!TextUtils.isEmpty(mImagePath)) {
						mPresenter.getQiNiuToken();    // 获取七牛token
					} else {
						createOrUpdateImageComponent(mImageUri);
					}
				}
				break;
			case R.id.btn_select:
				// Link type 1 has nothing to pick, so only types 2 to 4 open a picker whose result
				// goes to parseActivityResult.
				switch (mClickAction) {
					case 2:
						Intent intent2 = new Intent(ImageComponentEditActivity.this, PageLibraryActivity.class);
						Bundle extras = new Bundle();
						extras.putBoolean("BUNDLE_COMPONENT_RELATE_PAGE", true);
						intent2.putExtras(extras);
						mActivityResultLauncher.launch(intent2);
						break;
					case 3:
						Intent intent3 = new Intent(ImageComponentEditActivity.this, ProductLibraryActivity.class);
						Bundle extras3 = new Bundle();
						extras3.putBoolean("BUNDLE_COMPONENT_RELATE_PRODUCT", true);
						intent3.putExtras(extras3);
						mActivityResultLauncher.launch(intent3);
						break;
					case 4:
						Intent intent4 = new Intent(ImageComponentEditActivity.this, SelectCollectionActivity.class);
						Bundle extras4 = new Bundle();
						extras4.putBoolean("BUNDLE_COMPONENT_RELATE_COLLECTION", true);
						intent4.putExtras(extras4);
						mActivityResultLauncher.launch(intent4);
						break;
				}
				break;
			case R.id.iv_disconnect_page:
				mClPageDetail.setVisibility(View.GONE);
				mTvPageTitle.setText("");
				// This clears the shown page and the stored page link.
				mClickLink = "";
				mBtnSelect.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_change:
				// Only products and collections have a change button; a page is replaced by
				// disconnecting it and selecting again.
				switch (mClickAction) {
					case 3:
						Intent intent3 = new Intent(ImageComponentEditActivity.this, ProductLibraryActivity.class);
						Bundle extras3 = new Bundle();
						extras3.putBoolean("BUNDLE_COMPONENT_RELATE_PRODUCT", true);
						intent3.putExtras(extras3);
						mActivityResultLauncher.launch(intent3);
						break;
					case 4:
						Intent intent4 = new Intent(ImageComponentEditActivity.this, SelectCollectionActivity.class);
						Bundle extras4 = new Bundle();
						extras4.putBoolean("BUNDLE_COMPONENT_RELATE_COLLECTION", true);
						intent4.putExtras(extras4);
						mActivityResultLauncher.launch(intent4);
						break;
				}
				break;
			case R.id.btn_delete_content:
				// The delete runs only after the user confirms; success is handled in
				// onComponentDeleteSuccess.
				new XPopup.Builder(this).asConfirm(getString(R.string.delete_content), getString(R.string.delete_content_prompt),
						getString(R.string.cancel), getString(R.string.delete),
						() -> {
							if (mPresenter != null) {
								mPresenter.deleteComponent(mLinkId, mPageId, mCid);
							}
						}, null, false)
						.bindLayout(R.layout.layout_confirm_cancel_dialog)
						.show();
				break;
			case R.id.iv_image:
				// For the rect subtype the crop is 3:2 with at most 1200x800 pixels, otherwise 1:1
				// with at most 1200x1200.
				UCropOptionsBuilder optionsBuilder = new UCropOptionsBuilder()
						.withMaxResultSize(1200, isRect ? 800 : 1200);
				Utils.openAlbum(this, optionsBuilder.withAspectRatio(isRect ? 3 : 1, isRect ? 2 : 1).build(), true, imagePath -> {
					// The path is kept even when the activity is gone; the preview is loaded only
					// while the activity is still alive, since the picker can return after it has
					// closed.
					mImagePath = imagePath;
					if (ActivityUtils.isActivityAlive(ImageComponentEditActivity.this)) {
						if (isRect) {
							Glide.with(this).load(mImagePath).override(SizeUtils.dp2px(228), SizeUtils.dp2px(152)).into(mIvImage);
						} else {
							Glide.with(this).load(mImagePath).override(SizeUtils.dp2px(177), SizeUtils.dp2px(177)).into(mIvImage);
						}
					}
					return null;
				});
				break;
		}
	}

	/**
	 * Used both to create and to update content: mImgId is 0 when no content item exists yet. Link
	 * type 1 sends the URL typed in the field, and types 2 to 4 send the selected id from
	 * mClickLink.
	 */
	private void createOrUpdateImageComponent(String imgUrl) {
		if (mPresenter != null) {
			mPresenter.updateImageComponent(
					mLinkId, mPageId, mImgId, mCid,
					mEtImgTitle.getText().toString(), mEtImgDesc.getText().toString(), imgUrl,
					mEtButtonTitle.getText().toString(), mClickAction == 1 ? mEtLinkUrl.getText().toString() : this.mClickLink, mClickAction, mAlign);
		}
	}

	@Override
	public void onComponentCreateSuccess(ComponentModel componentModel) {
		// A null model ends the save chain without any further step.
		if (componentModel != null) {
			// The new id replaces mCid, so the update and any later save target the created
			// component.
			mCid = componentModel.id;
			mCreateContent = 0;
			if (!TextUtils.isEmpty(mImagePath)) {
				mPresenter.getQiNiuToken();    // 获取七牛token
			} else {
				createOrUpdateImageComponent(mImageUri);
			}
		}
	}

	@Override
	public void onComponentDeleteSuccess() {
		// When mFrom is 2, TAG_PAGE_CHANGED is posted; otherwise site_changed carries the tab
		// index as a string if a page id was given, for example mPageId 7 and mTabIndex 1 post
		// "1", and an empty string if it was not.
		if (mFrom == 2) {
			EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
		} else {
			EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
		}
		killMyself();
	}

	@Override
	public void onQiNiuTokenGetSuccess(QiNiuModel model) {
		// Uploads the local image; the single-URL success callback continues the save with the
		// uploaded URL, and an error hides the loading dialog and shows the message.
		QiNiuUtils.putImg(model, mImagePath, new QiNiuUtils.QiNiuCallback() {
			@Override
			public void onSuccess(List<String> datas) {

			}

			@Override
			public void onSuccess(String imgUrl) {
				createOrUpdateImageComponent(imgUrl);
			}

			@Override
			public void onError(String errorMsg) {
				hideLoading();
				showMessage(errorMsg);
			}
		});
	}

	@Override
	public void onComponentUpdateSuccess() {
		// The same event pair as after a delete, so listeners refresh after either change.
		if (mFrom == 2) {
			EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
		} else {
			EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
		}
		// Also closes ComponentListActivity when it is in the back stack, so leaving this screen
		// skips that list.
		if (ActivityUtils.isActivityExistsInStack(ComponentListActivity.class)) {
			ActivityUtils.finishActivity(ComponentListActivity.class);
		}
		killMyself();
	}

	@Override
	public void onRelateInfoRetrieveSuccess(RelateInfo relateInfo) {
		// Detail found: the product or collection model is rebuilt from it so that switching the
		// spinner can redisplay the item without fetching it again, and the product id is kept in
		// mProductLink.
		if (relateInfo != null) {
			switch (mClickAction) {
				case 2:
					mEtLinkUrl.setVisibility(View.GONE);
					mClPageDetail.setVisibility(View.VISIBLE);
					mTvPageTitle.setText(relateInfo.title);
					break;
				case 3:
					mEtLinkUrl.setVisibility(View.GONE);
					mClDetailContainer.setVisibility(View.VISIBLE);
					mProductModel = new ContentModel();
					mProductModel.title = relateInfo.title;
					mProductModel.price = relateInfo.price;
					mProductModel.image = relateInfo.image;
					mProductLink = mClickLink;
					mTvProductTitle.setText(relateInfo.title);
					mTvProductPrice.setText(relateInfo.price);
					Glide.with(this).load(Utils.getImageUrl(relateInfo.image)).into(mIvImg);
					break;
				case 4:
					mEtLinkUrl.setVisibility(View.GONE);
					mClDetailContainer.setVisibility(View.VISIBLE);
					mCollectionModel = new CollectionModel();
					mCollectionModel.title = relateInfo.title;
					mCollectionModel.count = relateInfo.count;
					mCollectionModel.image = relateInfo.image;
					mTvProductTitle.setText(relateInfo.title);
					mTvProductPrice.setText(String.format(Locale.getDefault(), "%d %s", relateInfo.count, getString(R.string.items)));
					Glide.with(this).load(Utils.getImageUrl(relateInfo.image)).into(mIvImg);
					break;
			}
		} else { // 未获取详情，重置关联数据
			// No detail was returned, so the select button is shown for the current type so that
			// the user can pick the target again.
			switch (mClickAction) {
				case 2:
					mEtLinkUrl.setVisibility(View.GONE);
					mBtnSelect.setVisibility(View.VISIBLE);
					mBtnSelect.setText(R.string.select_page);
					break;
				case 3:
					mEtLinkUrl.setVisibility(View.GONE);
					mBtnSelect.setVisibility(View.VISIBLE);
					mBtnSelect.setText(R.string.select_product);
					break;
				case 4:
					mEtLinkUrl.setVisibility(View.GONE);
					mBtnSelect.setVisibility(View.VISIBLE);
					mBtnSelect.setText(R.string.select_collection);
					break;
			}
		}
	}
}
