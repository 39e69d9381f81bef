/*
 * Edits the tab bar of a link page. It reads the link id and tab data from the arguments and shows
 * the tabs in a drag-sortable list. From that list the user can choose one of three layouts, add
 * or delete tabs, open a page picker for a row, and change a row's icon. The layout is held in
 * mTabPosition and mirrored into every row's tabStyle and into which of the three frames is
 * selected. Each server change goes through the presenter, and its success callbacks update the
 * adapter and post "site_changed" tagged with TAG; the fragment ignores its own posts but reloads
 * link detail when other posts arrive.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.lxj.xpopup.XPopup;
import com.noober.background.view.BLFrameLayout;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerShopTabFragmentComponent;
import com.meltetec.shoplnk.mvp.contract.ShopTabContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.IconModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.ShopTabPresenter;
import com.meltetec.shoplnk.mvp.ui.activity.IconLibraryActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageLibraryActivity;
import com.meltetec.shoplnk.mvp.ui.adapter.TabDragAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements ShopTabContract.View, so the presenter's results arrive through the on...Success
 * methods below.
 */
public class ShopTabFragment extends BaseFragment<ShopTabPresenter> implements ShopTabContract.View {

    /**
     * Sent as the payload of every "site_changed" post, so onSiteChangedEvent can tell this
     * fragment's own posts apart and skip reloading.
     */
    private static final String TAG = "ShopTabFragment";
    /**
     * The three layout frames act as a radio group: onViewClicked and onLinkDetailGetSuccess
     * select one and clear the others, and orderTabs reads them to decide whether tab titles are
     * required.
     */
    @BindView(R.id.fl_icon_title)
    BLFrameLayout mFlIconTitle;
    @BindView(R.id.fl_icon)
    BLFrameLayout mFlIcon;
    @BindView(R.id.fl_title)
    BLFrameLayout mFlTitle;
    @BindView(R.id.rv_tabs)
    RecyclerView mRecyclerView;
    /**
     * Link id from the "link_id" argument; it is passed with every presenter request.
     */
    private String mLinkId;
    /**
     * Layout code that orderTabs sends as "tab_position"; it is set from the loaded tab info and
     * changed by onViewClicked.
     */
    private int mTabPosition;
    private TabDragAdapter mAdapter;
    /**
     * List handed to the adapter; onLinkDetailGetSuccess replaces it with freshly loaded tabs.
     */
    private List<ComponentModel> mTabs;
    /**
     * Add-tab footer; it stays attached only while the list holds five rows or fewer.
     */
    private View mFooterView;
    private LinkDetailModel.TabBean.InfoBean mTabInfo;
    private LoadingDialog mLoadingDialog;
    /**
     * Adapter position of the row whose icon was last tapped. The album upload and the
     * "change_icon" event both write to this row, so tapping another row before they finish sends
     * the result there.
     */
    private int mSelectedPos;
    /**
     * Local file from the album picker, held until the upload token arrives in onTokenGetSuccess.
     */
    private String mTabIconPath;

    /**
     * Expects "link_id" and a parcelable "tab" in the bundle; without "tab", initDatas leaves the
     * list and the layout unset.
     */
    public static ShopTabFragment newInstance( Bundle bundle ) {
        ShopTabFragment fragment = new ShopTabFragment();
        fragment.setArguments( bundle );
        return fragment;
    }

    @Override
    public void setupFragmentComponent( AppComponent appComponent ) {
        // Builds the component with this fragment as the view and injects mPresenter.
        DaggerShopTabFragmentComponent.builder().appComponent( appComponent ).view( this ).build().inject( this );
    }

    @Override
    public View initView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        return inflater.inflate( R.layout.fragment_shop_tab, container, false );
    }

    @Override
    public void initData( Bundle savedInstanceState ) {
        // Arguments must be read first, because initRecyclerView builds the adapter around mTabs.
        initDatas();
        initRecyclerView();
    }

    /**
     * Maps tab_position to a frame selection and a row style. For example, 10 selects mFlIcon and
     * gives every row tabStyle 2. Any value other than 1, 10 or 11 selects no frame and keeps
     * style 1.
     */
    private void initDatas() {
        Bundle bundle = getArguments();
        if ( bundle != null ) {
            mLinkId = bundle.getString( "link_id" );
            LinkDetailModel.TabBean tabBean = bundle.getParcelable( "tab" );
            if ( tabBean != null ) {
                mTabInfo = tabBean.info;
                mTabPosition = mTabInfo.tab_position;
                int tabStyle = 1;
                switch ( mTabPosition ) {
                    case 1:
                        mFlIconTitle.setSelected( true );
                        break;
                    case 10:
                        mFlIcon.setSelected( true );
                        tabStyle = 2;
                        break;
                    case 11:
                        mFlTitle.setSelected( true );
                        tabStyle = 3;
                        break;
                }
                mTabs = tabBean.tabs;
                for ( ComponentModel tab : mTabs ) {
                    tab.tabStyle = tabStyle;
                }
            }
        }
    }

    /**
     * Wires the row buttons, drag sorting and the footer. Row 0 is pinned: it cannot be dragged,
     * nothing can be dropped onto it, and its page name does not open the page picker.
     */
    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled( false );
        mRecyclerView.setLayoutManager( new LinearLayoutManager( mContext ) );
        mAdapter = new TabDragAdapter( mTabs );
        //初始化Footer View
        mFooterView = inflateFooterView();
        mAdapter.setFooterView( mFooterView );
        // Hides the footer at once if the loaded list already has six or more tabs.
        showOrHideFooterView();
        mAdapter.setOnItemChildClickListener( ( adapter, view, position ) -> {
            ComponentModel item = (ComponentModel) adapter.getItem( position );
            switch ( view.getId() ) {
                case R.id.iv_delete_tab -> {
                    // A row with id 0 is removed locally with no request. Other rows need
                    // confirmation and leave the list only when onTabDeleteSuccess reports the id.
                    if ( item.id == 0 ) {
                        adapter.remove( position );
                        showOrHideFooterView();
                    } else {
                        new XPopup.Builder( mContext )
                                .asConfirm( getString( R.string.delete_tab ), getString( R.string.delete_tab_prompt ), getString( R.string.cancel ), getString( R.string.delete ),
                                        () -> {
                                            if ( mPresenter != null ) {
                                                mPresenter.deleteTab( mLinkId, item.id );
                                            }
                                        }, null, false )
                                .bindLayout( R.layout.layout_confirm_cancel_dialog )
                                .show();
                    }
                }
                case R.id.tv_page_name -> {
                    // The first row never opens the page picker; the others pass their own id and
                    // relate_id as "id" and "pid".
                    if ( position > 0 ) {
                        Intent intent = new Intent( mContext, PageLibraryActivity.class );
                        intent.putExtra( "link_id", mLinkId );
                        intent.putExtra( "id", item.id );
                        intent.putExtra( "pid", item.relate_id );
                        launchActivity( intent );
                    }
                }
                case R.id.iv_tab_icon -> {
                    // Stored before the menu opens, because both icon sources report back later.
                    mSelectedPos = position;
                    BottomMenu.build( (AppCompatActivity) mContext )
                            .setCancelable( true )
                            .setCancelButtonText( R.string.cancel )
                            .setCancelButtonTextInfo( new TextInfo().setFontColor( ContextCompat.getColor( mContext, R.color.red_a400 ) ) )
                            .setMenuTextList( Arrays.asList( getString( R.string.choose_from_icon_library ), getString( R.string.choose_from_album ) ) )
                            .setOnMenuItemClickListener( ( text, index ) -> {
                                switch ( index ) {
                                    // The picked icon comes back through the "change_icon" event,
                                    // which onChangeIconEvent handles.
                                    case 0 -> IconLibraryActivity.start( mContext, IConstants.ICON_FOR_TAB );
                                    case 1 ->
                                            Utils.openAlbum( mContext, new UCropOptionsBuilder().withMaxResultSize( 160, 160 ).withAspectRatio( 1, 1 ).build(), true, filePath -> {
                                                mTabIconPath = filePath;
                                                mPresenter.getQiNiuToken();
                                                return null;
                                            } );
                                }
                            } )
                            .show();
                }

            }
        } );
        // 开启拖拽排序
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback( mAdapter ) {

            @Override
            public void onSelectedChanged( RecyclerView.ViewHolder viewHolder, int actionState ) {
                super.onSelectedChanged( viewHolder, actionState );
                if ( actionState != ItemTouchHelper.ACTION_STATE_IDLE ) {
                    // Lifts the held row above its neighbours while it is being dragged; clearView
                    // puts it back to 0.
                    viewHolder.itemView.setTranslationZ( 30 );
                }
            }

            @Override
            public void clearView( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder ) {
                super.clearView( recyclerView, viewHolder );
                viewHolder.itemView.setTranslationZ( 0 );
            }

            @Override
            public int getMovementFlags( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder ) {
                // Returning no flags keeps the first row fixed in place.
                if ( viewHolder.getAdapterPosition() == 0 ) {
                    return makeMovementFlags( 0, 0 );
                }
                return super.getMovementFlags( recyclerView, viewHolder );
            }

            @Override
            public boolean onMove( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target ) {
                // Refusing row 0 as a drop target stops other rows from being moved above it.
                if ( target.getAdapterPosition() == 0 ) {
                    return false;
                }
                return super.onMove( recyclerView, viewHolder, target );
            }
        };
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper( itemDragAndSwipeCallback );
        mItemTouchHelper.attachToRecyclerView( mRecyclerView );
        // A drag starts only from the iv_drag handle; the false argument leaves long-press
        // dragging off.
        mAdapter.enableDragItem( mItemTouchHelper, R.id.iv_drag, false );
        mAdapter.setOnItemDragListener( new OnItemDragListener() {

            @Override
            public void onItemDragStart( RecyclerView.ViewHolder viewHolder, int pos ) {

            }

            @Override
            public void onItemDragMoving( RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to ) {

            }

            @Override
            public void onItemDragEnd( RecyclerView.ViewHolder viewHolder, int pos ) {
                // Each drop saves the new order at once. It does not close the screen and skips
                // the empty-title check.
                orderTabs( false );
            }

        } );
        mRecyclerView.setAdapter( mAdapter );
        // Draws a 1dp divider between the rows.
        mRecyclerView.addItemDecoration( new CommonDecoration().setColor( ContextCompat.getColor( mContext, R.color.c_eeeeee ) ).setDividerHeight( SizeUtils.dp2px( 1 ) ) );
    }

    private View inflateFooterView() {
        // Inflated against the list's parent so that layout params resolve, but it is not attached
        // there.
        mFooterView = LayoutInflater.from( mContext ).inflate( R.layout.layout_content_footer, (ViewGroup) mRecyclerView.getParent(), false );
        TextView tv = mFooterView.findViewById( R.id.tv );
        tv.setText( R.string.add_tab );
        // Asks the server to add a tab; the new row appears only when onTabAddSuccess returns it.
        mFooterView.setOnClickListener( v -> mPresenter.addTab( mLinkId, 0, 1, 1 ) );
        return mFooterView;
    }

    /**
     * Six or more rows hide the add footer and five or fewer show it, so deleting the sixth tab
     * brings the footer back.
     */
    private void showOrHideFooterView() {
        if ( mAdapter.getData().size() > 5 ) {
            mAdapter.removeFooterView( mFooterView );
        } else {
            mAdapter.setFooterView( mFooterView );
        }
    }

    /**
     * Sends every row, in list order and serialized with Gson, together with the current layout
     * code as one JSON body. When shouldExit is true and the layout shows titles, a row with an
     * empty title stops the save and shows a hint. The icon-only layout skips that check. If
     * building the JSON fails, the stack trace is printed and nothing is sent.
     */
    public void orderTabs( boolean shouldExit ) {
        if ( shouldExit && ( mFlIconTitle.isSelected() || mFlTitle.isSelected() ) ) {
            // check if there are any empty tab names
            boolean hasEmptyTabName = false;
            for ( ComponentModel componentModel : mAdapter.getData() ) {
                if ( TextUtils.isEmpty( componentModel.title ) ) {
                    hasEmptyTabName = true;
                    break;
                }
            }
            if ( hasEmptyTabName ) {
                ToastUtils.showShort( R.string.tab_name_empty_hint );
                return;
            }
        }
        JSONObject jsonObjectAll = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for ( ComponentModel item : mAdapter.getData() ) {
                String jsonStr = GsonUtils.toJson( item );
                JSONObject jsonObject = new JSONObject( jsonStr );
                jsonArray.put( jsonObject );
            }
            jsonObjectAll.put( "tab_position", mTabPosition );
            jsonObjectAll.put( "tabs", jsonArray );
            RequestBody body = RequestBody.create( MediaType.parse( "application/json;charset=utf-8" ), jsonObjectAll.toString() );
            // shouldExit travels with the request so that onTabsOrderSuccess knows whether to
            // finish the activity.
            mPresenter.orderTab( mLinkId, body, shouldExit );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // Created on first use and reused by later calls.
        if ( mLoadingDialog == null ) {
            mLoadingDialog = new LoadingDialog( mContext );
        }
        // Not shown once the fragment has been detached from its activity.
        if ( !isDetached() ) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if ( mLoadingDialog != null ) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage( String message ) {
        Utils.snackbarText( message );
    }

    @Override
    public void launchActivity( Intent intent ) {
        Preconditions.checkNotNull( intent );
        ArmsUtils.startActivity( intent );
    }

    @Override
    public void killMyself() {
        ( (AppCompatActivity) mContext ).finish();
    }

    /**
     * Switches the layout. Each branch runs only if its frame is not already selected. It then
     * sets mTabPosition, selects that frame alone, restyles every row and redraws the list.
     * Nothing is saved here; the new layout goes out with the next orderTabs call.
     */
    @OnClick( {R.id.fl_icon_title, R.id.fl_icon, R.id.fl_title} )
    public void onViewClicked( View view ) {
        switch ( view.getId() ) {
            case R.id.fl_icon_title:
                if ( !mFlIconTitle.isSelected() ) {
                    mTabPosition = 1;
                    mFlIconTitle.setSelected( true );
                    mFlIcon.setSelected( false );
                    mFlTitle.setSelected( false );
                    for ( ComponentModel model : mAdapter.getData() ) {
                        model.tabStyle = 1;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.fl_icon:
                if ( !mFlIcon.isSelected() ) {
                    mTabPosition = 10;
                    mFlIconTitle.setSelected( false );
                    mFlIcon.setSelected( true );
                    mFlTitle.setSelected( false );
                    for ( ComponentModel model : mAdapter.getData() ) {
                        model.tabStyle = 2;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.fl_title:
                if ( !mFlTitle.isSelected() ) {
                    mTabPosition = 11;
                    mFlIconTitle.setSelected( false );
                    mFlIcon.setSelected( false );
                    mFlTitle.setSelected( true );
                    for ( ComponentModel model : mAdapter.getData() ) {
                        model.tabStyle = 3;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onTabDeleteSuccess( int tabId ) {
        // Posted with TAG, so other subscribers refresh while this fragment ignores the post.
        EventBus.getDefault().post( TAG, "site_changed" );
        // Only the first row with this id is removed; the loop breaks right after the removal, so
        // iteration never continues over the changed list.
        for ( ComponentModel model : mAdapter.getData() ) {
            if ( model.id == tabId ) {
                mAdapter.remove( mAdapter.getData().indexOf( model ) );
                break;
            }
        }
        showOrHideFooterView();
    }

    @Override
    public void onTokenGetSuccess( QiNiuModel qiNiuModel ) {
        // Uploads the file picked earlier. On success, the row at mSelectedPos gets the returned
        // url and image_type 0. Errors are ignored and leave the row unchanged.
        QiNiuUtils.putImg( qiNiuModel, mTabIconPath, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess( String url ) {
                ComponentModel componentModel = mAdapter.getItem( mSelectedPos );
                if ( componentModel != null ) {
                    componentModel.image_type = 0;
                    componentModel.image = url;
                    mAdapter.notifyItemChanged( mSelectedPos );
                }
            }

            @Override
            public void onSuccess( List<String> urls ) {

            }

            @Override
            public void onError( String msg ) {

            }
        } );
    }

    @Override
    public void onTabsOrderSuccess( boolean shouldExit ) {
        // With shouldExit set, the activity closes only after the server has accepted the order.
        EventBus.getDefault().post( TAG, "site_changed" );
        if ( shouldExit ) {
            killMyself();
        }
    }

    @Override
    public void onTabAddSuccess( ComponentModel componentModel ) {
        EventBus.getDefault().post( TAG, "site_changed" );
        // A new row takes the style of the current layout.
        componentModel.tabStyle = tabStyle();
        // 如果是添加第一个标签，默认名称为home
        if ( CollectionUtils.isEmpty( mAdapter.getData() ) ) {
            componentModel.title = getString( R.string.home );
        }
        mAdapter.addData( componentModel );
        // A sixth row hides the add footer.
        showOrHideFooterView();
    }

    /**
     * Reloads everything from fresh link detail: the layout code, the frame selection, every row's
     * style and the adapter data. Unlike initDatas, it always selects one frame, because
     * tabStyle() maps unknown codes to 1. If the adapter has not been built yet, only the fields
     * are set.
     */
    @Override
    public void onLinkDetailGetSuccess( LinkDetailModel linkDetailModel ) {
        LinkDetailModel.TabBean tabBean = linkDetailModel.tab;
        mTabInfo = tabBean.info;
        mTabPosition = mTabInfo.tab_position;
        int tabStyle = tabStyle();
        mFlIconTitle.setSelected( tabStyle == 1 );
        mFlIcon.setSelected( tabStyle == 2 );
        mFlTitle.setSelected( tabStyle == 3 );
        mTabs = tabBean.tabs;
        for ( ComponentModel tab : mTabs ) {
            tab.tabStyle = tabStyle;
        }
        if ( mAdapter != null ) {
            mAdapter.replaceData( mTabs );
            showOrHideFooterView();
        }
    }

    /** The rows' style (1 icon and title, 2 icon, 3 title) of the layout (tab_position 1, 10, 11). */
    private int tabStyle() {
        return mTabPosition == 10 ? 2 : mTabPosition == 11 ? 3 : 1;
    }

    @Override
    public void setData( Object data ) {

    }

    /**
     * Reloads link detail when another screen posts "site_changed"; posts that carry this
     * fragment's TAG are skipped, so its own saves do not trigger a reload.
     */
    @Subscriber( tag = "site_changed" )
    public void onSiteChangedEvent( String tag ) {
        if ( mPresenter != null && !TAG.equals( tag ) ) {
            mPresenter.getLinkDetail( mLinkId );
        }
    }

    /**
     * Applies an icon posted under "change_icon" to the row at mSelectedPos. The icon's title
     * fills the row title only when that title is empty, so a name the user typed is kept.
     */
    @Subscriber( tag = "change_icon" )
    public void onChangeIconEvent( IconModel iconModel ) {
        ComponentModel componentModel = mAdapter.getItem( mSelectedPos );
        if ( componentModel != null && iconModel != null ) {
            componentModel.image = iconModel.img;
            componentModel.image_type = iconModel.subtype;
            if ( TextUtils.isEmpty( componentModel.title ) ) {
                componentModel.title = iconModel.title;
            }
            mAdapter.notifyItemChanged( mSelectedPos );
        }
    }
}
