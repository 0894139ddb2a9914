/*
 * Drives the delivery address screens end to end under Robolectric through AppDriver, whose stub
 * backend records every request and replies with the answers queued for each method. setUp signs a
 * member in and queues two things: a two-address list (11 default, 12 not) and an area tree with
 * one entry per level. Each test then reaches the list through addressesFromMemberTab, acts on the
 * list or the edit screen, and checks with asked what reached the backend, along with the toasts
 * shown. Answers are queued before the screen that asks for them opens, and tearDown clears the
 * static GeoCoder.testAnswer so a coordinate cannot leak into the next test.
 */
package app.zalletix.view.customer.addressmanage.profileaddressmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customer.addressmanage.addressedit.AddressEditActivity;

import backend.StubBackend;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.view.switchview.WeChatSwitchBtn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The delivery addresses of the member tab: list, add, edit, set default, delete. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAddressManagerActivityTest {

    /**
     * JUnit makes a fresh folder before each test and removes it afterwards; its root is handed to
     * the driver in setUp.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        AppDriver.signIn(AppDriver.MEMBER);
        // Row order follows this array: row 0 is 11 and the default, row 1 is 李四 with id 12, which
        // the edit and default tests pick with getChildAt(1).
        driver.answerOk("EasySupport.GetDeliveryDetailList", "{\"isCrossBorderBusiness\":0,\"deliveryDetailList\":["
                + "{\"deliveryId\":\"11\",\"receiverName\":\"张三\",\"receiverMobile\":\"13800000000\",\"provinceName\":\"浙江省\","
                + "\"cityName\":\"杭州市\",\"regionName\":\"西湖区\",\"detailAdress\":\"文三路1号\",\"isDefault\":\"1\"},"
                + "{\"deliveryId\":\"12\",\"receiverName\":\"李四\",\"receiverMobile\":\"13900000000\",\"provinceName\":\"浙江省\","
                + "\"cityName\":\"杭州市\",\"regionName\":\"上城区\",\"detailAdress\":\"解放路2号\",\"isDefault\":\"0\"}]}");
        // With one choice at each level, confirming the region picker untouched yields 浙江省 杭州市
        // 西湖区, so the saved address carries CityCode 330100 and RegionCode 330106.
        driver.answerOk("PromotionApi.GetAreaCodeList", "[{\"name\":\"浙江省\",\"code\":\"330000\",\"sub\":[{\"name\":\"杭州市\","
                + "\"code\":\"330100\",\"sub\":[{\"name\":\"西湖区\",\"code\":\"330106\"}]}]}]");
    }

    @After
    public void tearDown() throws InterruptedException {
        // Answers still on their way are let in before the backend stops, so none lands in the next test.
        driver.settle(1000);
        // testAnswer is static and outlives the activity, so leaving it set would hand this test's
        // coordinate to the next one.
        GeoCoder.testAnswer = null;
        driver.close();
    }

    /**
     * Waits up to 10 s until more than index requests of the method have arrived, then returns the
     * one at index: 0 is the first call and 1 the second, so asked(list, 1) proves a reload. It
     * fails with the method name if the count is never reached.
     */
    private StubBackend.Received asked(String method, int index) throws InterruptedException {
        assertTrue(method, driver.waitFor(() -> driver.backend.requests(method).size() > index, 10000));
        return driver.backend.requests(method).get(index);
    }

    /**
     * Fails with the word as message when nothing matches; the tests pass either shown text or an
     * @-prefixed id name.
     */
    private static View view(View root, String word) {
        View view = AppDriver.find(root, word);
        assertNotNull(word, view);
        return view;
    }

    private static View view(Activity screen, String word) {
        return view(screen.getWindow().getDecorView(), word);
    }

    /** Member tab -> its menu entry 管理地址 -> the address list, answered. */
    private Activity addressesFromMemberTab() throws Exception {
        // Queued before launch so it is ready when the member tab requests it; customerId 1001 is
        // the member the tab shows.
        driver.answerOk("EasySupport.GetCustomerMineInfo", "{\"customerId\":1001,\"nickName\":\"张三\",\"isOpenBrandFilter\":\"0\","
                + "\"itemListShowType\":\"1\",\"foundPageType\":0,\"homeDataList\":[]}");
        Activity main = driver.launch(MainActivity.class);
        driver.settle(500);
        ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(4).select();
        RecyclerView menu = main.findViewById(R.id.funtion_recyclerview);
        // Waits for at least four menu entries so the 管理地址 row has been bound before it is
        // searched for.
        assertTrue(driver.waitFor(() -> menu.getAdapter().getItemCount() >= 4, 10000));
        // The member page leaves the menu no height on this small screen: give it one, as scrolling would.
        menu.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Laying out at the measured 320 x 400 gives the rows bounds, so the entry can be found
        // and clicked.
        menu.layout(0, 0, 320, 400);
        View entry = view(menu, "管理地址");
        // The text sits inside a row; climbing to the menu's direct child clicks the whole row as
        // a finger would.
        while (entry.getParent() != menu) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        Activity list = driver.followNext();
        assertTrue(list instanceof ProfileAddressManagerActivity);
        // The list screen must request its addresses once, and its second row, 李四, must be drawn
        // before the list is returned.
        asked("EasySupport.GetDeliveryDetailList", 0);
        assertTrue(driver.waitFor(() -> AppDriver.find(list.getWindow().getDecorView(), "李四") != null, 5000));
        return list;
    }

    private static void type(Activity screen, String id, String text) {
        ((EditText) view(screen, id)).setText(text);
    }

    /**
     * A new address is sent with DeliveryId 0, the picker's codes and the geocoded latitude; the
     * edit screen then closes and the list is fetched a second time.
     */
    @Test
    public void aNewAddressIsSavedWithItsRegionAndTheListReloads() throws Exception {
        driver.answerOk("EasySupport.SubmitDeliveryDetail", "{}");
        Activity list = addressesFromMemberTab();
        String shown = AppDriver.visibleText(list.getWindow().getDecorView());
        // Each row joins province, city, region and detail with no spaces, e.g. 浙江省+杭州市+西湖区+文三路1号.
        assertTrue(shown, shown.contains("浙江省杭州市西湖区文三路1号") && shown.contains("13900000000"));

        view(list, "新增收货地址").performClick();
        Activity edit = driver.followNext();
        assertTrue(edit instanceof AddressEditActivity);
        // The region picker is filled from the area tree, so the test waits for that request and
        // settles 300 ms before opening it.
        asked("PromotionApi.GetAreaCodeList", 0);
        driver.settle(300);
        type(edit, "@address_edit_receiver_name_et", "王五");
        type(edit, "@address_edit_receiver_phone_et", "13700000000");
        view(edit, "@address_edit_location_edit_tv").performClick();
        // The picker opens as a popup window, not a dialog, so it is fetched from the
        // application's shadow.
        PopupWindow regions = shadowOf(AppDriver.app()).getLatestPopupWindow();
        view(regions.getContentView(), "@tvConfirmSelect").performClick();
        assertTrue(AppDriver.find(edit.getWindow().getDecorView(), "浙江省 杭州市 西湖区") != null);
        type(edit, "@address_edit_detail_et", "文一路9号");
        // The geocoder is given this point to answer with; advancing 1500 ms lets the reply arrive
        // before saving, and 30.27 then comes back as Latitude.
        GeoCoder.testAnswer = new LatLng(30.27, 120.13);
        driver.advance(1500);
        view(edit, "保存").performClick();

        StubBackend.Received sent = asked("EasySupport.SubmitDeliveryDetail", 0);
        assertEquals("王五", sent.param("ReceiverName"));
        assertEquals("13700000000", sent.param("ReceiverMobile"));
        assertEquals("330100", sent.param("CityCode"));
        assertEquals("330106", sent.param("RegionCode"));
        assertEquals("文一路9号", sent.param("DetailAdress"));
        // 0 marks a new address; an edit sends the row's own id, as the edit test checks with 12.
        assertEquals("0", sent.param("DeliveryId"));
        // The switch shows off for a further address, as what is sent says.
        assertEquals("0", sent.param("IsDefault"));
        assertFalse(((WeChatSwitchBtn) view(edit, "@address_detail_set_default_btn")).getSwitchState());
        assertEquals("30.27", sent.param("Latitude"));
        // Success closes the edit screen with a 保存成功 toast, and the second list request shows the
        // list reloaded behind it.
        assertTrue(driver.waitFor(edit::isFinishing, 5000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        asked("EasySupport.GetDeliveryDetailList", 1);
    }

    @Test
    public void anIncompleteAddressIsNotSent() throws Exception {
        Activity list = addressesFromMemberTab();
        view(list, "新增收货地址").performClick();
        Activity edit = driver.followNext();
        asked("PromotionApi.GetAreaCodeList", 0);
        // Each step fills one field and expects the toast for the first field still wrong, in the
        // order the screen checks them. The sequence is an empty name, then Tom1 (the digit breaks
        // the name rule), then the missing phone, then 138-0000 (bad format), and finally, with a
        // valid phone, the missing region.
        String[][] steps = {
                {"@address_edit_receiver_name_et", "", "请填写收货人信息！"},
                {"@address_edit_receiver_name_et", "Tom1", "收货人姓名只能输入中文和字母！"},
                {"@address_edit_receiver_name_et", "王五", "请填写手机号码！！"},
                {"@address_edit_receiver_phone_et", "138-0000", "手机号码格式不正确！"},
                {"@address_edit_receiver_phone_et", "13700000000", "请选择省市区！"},
        };
        for (String[] step : steps) {
            type(edit, step[0], step[1]);
            driver.settle(1100); // 保存 takes one tap a second (real time)
            view(edit, "保存").performClick();
            assertEquals(step[1], step[2], ShadowToast.getTextOfLatestToast());
        }
        // Confirming the picker fills the region, leaving only the detail address empty, the last
        // check.
        view(edit, "@address_edit_location_edit_tv").performClick();
        view(shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView(), "@tvConfirmSelect").performClick();
        driver.settle(1100);
        view(edit, "保存").performClick();
        assertEquals("请填写详细地址！", ShadowToast.getTextOfLatestToast());
        // Settling first gives any stray submit time to reach the backend before the submits are
        // checked empty.
        driver.settle(300);
        assertTrue(driver.backend.requests("EasySupport.SubmitDeliveryDetail").isEmpty());
    }

    @Test
    public void anAddressIsEditedUnderItsOwnId() throws Exception {
        driver.answerOk("EasySupport.SubmitDeliveryDetail", "{}");
        Activity list = addressesFromMemberTab();
        RecyclerView rows = list.findViewById(R.id.profile_address_manage_display_rv);
        // Row 1 is 李四 with id 12; its edit screen opens prefilled, and saving must send that id
        // rather than 0.
        view(rows.getChildAt(1), "编辑").performClick();
        Activity edit = driver.followNext();
        assertTrue(edit instanceof AddressEditActivity);
        String shown = AppDriver.visibleText(edit.getWindow().getDecorView());
        // The prefilled screen is titled 编辑收货地址 and shows the row's name and joined region.
        assertTrue(shown, shown.contains("编辑收货地址") && shown.contains("李四") && shown.contains("浙江省杭州市上城区"));
        type(edit, "@address_edit_detail_et", "解放路3号");
        GeoCoder.testAnswer = new LatLng(30.25, 120.17);
        driver.advance(1500);
        view(edit, "保存").performClick();
        StubBackend.Received sent = asked("EasySupport.SubmitDeliveryDetail", 0);
        assertEquals("12", sent.param("DeliveryId"));
        assertEquals("解放路3号", sent.param("DetailAdress"));
        assertTrue(driver.waitFor(edit::isFinishing, 5000));
        // An edit ends with 修改成功, where a new address gets 保存成功.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDefaultMovesAndChosenAddressesAreDeletedTogether() throws Exception {
        driver.answerOk("EasySupport.SubmitDefaultDelivery", "{}");
        driver.answerOk("EasySupport.DeleteDeliveryDetail", "{}");
        Activity list = addressesFromMemberTab();
        RecyclerView rows = list.findViewById(R.id.profile_address_manage_display_rv);
        // Tapping row 1's 默认地址 sends its id, 12; once answered, the mark moves to row 1 and leaves
        // row 0.
        view(rows.getChildAt(1), "默认地址").performClick();
        assertEquals("12", asked("EasySupport.SubmitDefaultDelivery", 0).param("DeliveryId"));
        assertTrue(driver.waitFor(() -> view(rows.getChildAt(1), "默认地址").isSelected(), 5000));
        assertFalse(view(rows.getChildAt(0), "默认地址").isSelected());

        // The toolbar's right text switches the list into selection mode, where 全选 and 删除 are
        // found.
        view(list, "@toolbar_right_tv").performClick();
        view(list, "全选").performClick();
        view(list, "删除").performClick();
        view(AppDriver.shownDialog().getWindow().getDecorView(), "@dialog_confirm_tv").performClick();
        // Selected ids go out in one request, joined by commas in row order, so both rows give
        // 11,12.
        assertEquals("11,12", asked("EasySupport.DeleteDeliveryDetail", 0).param("DeliveryIds"));
        assertTrue(driver.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the 删除成功！ toast, the list is fetched a second time.
        asked("EasySupport.GetDeliveryDetailList", 1);
    }
}
