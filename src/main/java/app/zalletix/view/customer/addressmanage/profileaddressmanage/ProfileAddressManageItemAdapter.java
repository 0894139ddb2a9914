/*
 * Binds address rows for a list that runs in two modes: mode 0 shows each address with a
 * default-address toggle and, for valid cross-border entries, real name and card number, while
 * mode 1 shows a selection checkbox per row. Row clicks flip the item's isSelected flag and a
 * running count, reported through SelectedCountCallback, while setMode and setAllSelected reset
 * that count. getDelAddressIds reads the isSelected flags to build the comma-joined ids for
 * deletion, and setDefault moves the default flag using the position that convert recorded while
 * binding.
 */
package app.zalletix.view.customer.addressmanage.profileaddressmanage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.AddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class ProfileAddressManageItemAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

	/**
	 * 记录当前默认地址的位置
	 */
	private int mCurDefaultAddressPosition;

	/**
	 * Reused across getDelAddressIds calls and cleared at the start of each, so it holds only the
	 * latest result.
	 */
	private      StringBuilder  mSbCurSelectIds;

	private static final String SEPARATOR = ",";

	private int mMode;

	/**
	 * Count of checked rows as tracked by clicks and resets; it is never recomputed from the data.
	 */
	private int mSelectedTotal;

	private SelectedCountCallback mSelectedCountCallback;

	ProfileAddressManageItemAdapter(int layoutResId, SelectedCountCallback pSelectedCountCallback) {
		super(layoutResId);
		this.mSelectedCountCallback = pSelectedCountCallback;
	}

	@Override
	protected void convert(final BaseViewHolder helper, final AddressBean item) {
		// The default flag arrives as the string "1"; any other value, including null, counts as
		// not default.
		boolean isDefaultAddress = "1".equals(item.getIsDefault());
		if (isDefaultAddress) {
			mCurDefaultAddressPosition = helper.getLayoutPosition();
		}
		helper.setText(R.id.profile_address_manage_receiver_name_tv, item.getReceiverName())
				.setText(R.id.profile_address_manage_receiver_tel, item.getReceiverMobile());
		item.getLocationAdress();
		helper.setText(R.id.profile_address_manage_receiver_address_tv,String.format("%s%s%s%s",item.getProvinceName(),item.getCityName(),item.getRegionName(),item.getDetailAdress()));
		final ImageView ivCancelSelect = helper.getView(R.id.profile_address_manage_cancel_select_iv);
		final TextView tvDefault = helper.getView(R.id.profile_address_manage_bottom_default_tv);
		if (mMode == 0) {
			ivCancelSelect.setVisibility(View.GONE);
			// In this holder the boolean of setGone means visible, so true shows the view and
			// false sets it to GONE.
			helper.setGone(R.id.profile_address_manage_bottom_default_tv,true);
			tvDefault.setVisibility(View.VISIBLE);
			tvDefault.setSelected(isDefaultAddress);
			helper.setGone(R.id.profile_address_manage_divide_line, true);
			helper.setGone(R.id.rl_address_edit, true);
			// Real name and card number are shown only when isCrossBorderValid passes; otherwise
			// the block is hidden and its text cleared so a recycled row keeps no old values.
			if (isCrossBorderValid(item)) {
				helper.setGone(R.id.profile_address_manage_border_rl, true)
						.setGone(R.id.profile_address_manage_real_name_tv, true)
						.setText(R.id.profile_address_manage_real_name_tv, item.getRealName())
						.setGone(R.id.profile_address_manage_card_tv, true)
						.setText(R.id.profile_address_manage_card_tv, item.getCardNo());
			}else{
				helper.setGone(R.id.profile_address_manage_border_rl, false)
						.setText(R.id.profile_address_manage_real_name_tv,"")
						.setText(R.id.profile_address_manage_card_tv, "");
			}
		} else {
			ivCancelSelect.setVisibility(View.VISIBLE);
			ivCancelSelect.setSelected(item.getIsSelected() == 1);
			helper.setGone(R.id.profile_address_manage_bottom_default_tv, true);
			// This direct call runs after setGone, so the default toggle ends up hidden in edit
			// mode.
			tvDefault.setVisibility(View.GONE);
			tvDefault.setSelected(false);
			helper.setGone(R.id.profile_address_manage_divide_line,false);
			helper.setGone(R.id.rl_address_edit, false);
			helper.setGone(R.id.profile_address_manage_real_name_tv, false)
					.setText(R.id.profile_address_manage_real_name_tv, "")
					.setGone(R.id.profile_address_manage_card_tv, false)
					.setText(R.id.profile_address_manage_card_tv, "");
		}
		helper.addOnClickListener(R.id.profile_address_manage_edit_iv)
				.addOnClickListener(R.id.profile_address_manage_bottom_default_tv);
		final ImageView ivLeftSelect = helper.getView(R.id.profile_address_manage_cancel_select_iv);

		ivLeftSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checkbox's selected state was set from item.getIsSelected() in convert, so
				// it reflects the item before this click.
				if (ivLeftSelect.isSelected()) {
					item.setIsSelected(0);
					mSelectedTotal--;
				} else {
					item.setIsSelected(1);
					mSelectedTotal++;
				}

				// Rebinding the row makes convert reapply the new isSelected value to the
				// checkbox.
				notifyItemChanged(helper.getLayoutPosition());

				mSelectedCountCallback.getCurSelectedCount(mSelectedTotal);
			}
		});
	}


	/**
	 * Example: cross-border flag 1, real name "null" and empty card number give false; the same
	 * item with a non-empty card number gives true.
	 */
	private boolean isCrossBorderValid(AddressBean item){
			return (item.getIsCrossBorderBusiness() == 1)&&
					((!TextUtils.isEmpty(item.getRealName())&& !"null".equals(item.getRealName()))
							|| !TextUtils.isEmpty(item.getCardNo()));
	}
	/**
	 * 设置当前编辑的模式
	 *
	 * @param pMode 0 普通模式，1编辑模式
	 */
	void setMode(int pMode) {
		// The count restarts at 0; entering mode 1 also clears every item's flag through
		// setAllSelected, which refreshes the list itself, so only the other branch needs an
		// explicit refresh.
		mSelectedTotal = 0;
		this.mMode = pMode;
		if (pMode == 1) {
			setAllSelected(0);
		} else {
			notifyDataSetChanged();
		}
	}

	/**
	 * 设置默认的选择
	 *
	 * @param pPosition 当前点击设置为默认的位置
	 */
	public void setDefault(int pPosition) {
		//先将原有的默认地址取消掉
		getData().get(mCurDefaultAddressPosition).setIsDefault("0");
		// Both the old and the new rows are rebound so convert redraws their toggles; pPosition
		// must be a valid index into getData().
		notifyItemChanged(mCurDefaultAddressPosition);
		//然后将当前设置的位置变成默认地址，就不需要设置其他的默认地址
		mCurDefaultAddressPosition = pPosition;
		getData().get(mCurDefaultAddressPosition).setIsDefault("1");
		notifyItemChanged(mCurDefaultAddressPosition);
	}

	/**
	 * 全选或者全不选
	 *
	 * @param pIsSelected 1全选，0 全不选
	 */
	void setAllSelected(int pIsSelected) {
		// Example: with 5 addresses, 1 sets the count to 5 and 0 sets it to 0; the callback hears
		// the count before the rows refresh.
		mSelectedTotal = (pIsSelected == 1) ? getData().size() : 0;
		mSelectedCountCallback.getCurSelectedCount(mSelectedTotal);
		for (AddressBean addressBean : getData()) {
			addressBean.setIsSelected(pIsSelected);
		}
		notifyDataSetChanged();
	}

	/**
	 * 获取当前选中的地址id
	 *
	 * @return 获取当前选中的地址id  例如 xxx,xxx,xxxx
	 */
	String getDelAddressIds() {
		if (mSbCurSelectIds == null) {
			mSbCurSelectIds = new StringBuilder();
		} else {
			mSbCurSelectIds.delete(0, mSbCurSelectIds.length());
		}
		for (AddressBean addressBean : getData()) {
			if (1 == addressBean.getIsSelected()) {
				mSbCurSelectIds.append(addressBean.getDeliveryId()).append(SEPARATOR);
			}
		}
		// Drops the trailing separator, e.g. selected ids 12 and 34 give "12,34," then "12,34"; at
		// least one item must be selected, since an empty builder has no character to delete.
		mSbCurSelectIds.deleteCharAt(mSbCurSelectIds.length() - 1);
		return mSbCurSelectIds.toString();
	}

}
