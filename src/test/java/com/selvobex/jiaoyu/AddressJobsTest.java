/*
 * Covers addresses and order payment from the user's side. Each test signs in by phone, seeds rows
 * into the backend state where needed, and drives real screens with the AppTest helpers. It then
 * checks toasts as well as the stored rows. Rows returned by inserts are read again after the app
 * acts, so the awaits see the changes the backend writes to those same objects.
 */
package com.selvobex.jiaoyu;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvobex.jiaoyu.ui.dialog.PayDialog;
import com.selvobex.jiaoyu.ui.mine.address.HomeAddressActivity;
import com.selvobex.jiaoyu.ui.mine.address.createaddress.CreateAddressActivity;
import com.selvobex.jiaoyu.ui.mine.address.editaddress.EditAddressActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.selvobex.jiaoyu.MineJobsTest.o;
import static com.selvobex.jiaoyu.MineJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Area P: delivery addresses and paying an order. */
public class AddressJobsTest extends AppTest {

    /**
     * Inserts an address for the given uid. isDefault 1 marks the default and 2 a non-default, as
     * listDefaultDelete's assertions after the switch show. The returned row also carries the "id"
     * that pay() is given.
     */
    private static JsonObject address(String uid, String name, int isDefault) {
        return backend.state().insert("addresses", o("uid", uid, "name", name, "mobile", "13800000001", "area", "广州市天河区",
                "address", name + "家", "isDefault", isDefault));
    }

    /**
     * Opens the payment dialog directly with the extras it reads. addressId may be null, as
     * payOrderRules passes.
     */
    private static PayDialog pay(String orderId, String money, String addressId) {
        return launch(PayDialog.class, new Intent(RuntimeEnvironment.getApplication(), PayDialog.class).putExtra("orderId", orderId)
                .putExtra("money", money).putExtra("getmethod", "p").putExtra("leavemsg", "请放门口").putExtra("addressid", addressId));
    }

    /** 110: the list shows my addresses; one is made the default, another deleted. */
    @Test
    public void listDefaultDelete() {
        signIn("13800000001");
        JsonObject a = address("1", "张三", 1), b = address("1", "李四", 2);
        HomeAddressActivity h = launch(HomeAddressActivity.class);
        View root = h.getWindow().getDecorView();
        // Makes the second address the default through the default control on its row.
        Ui.click(Ui.row(h, root, R.id.recycler, "李四").findViewById(R.id.isDefault));
        await("default moved", () -> b.get("isDefault").getAsInt() == 1);
        // Moving the default also sets the old default to 2.
        assertEquals(2, a.get("isDefault").getAsInt());
        Ui.click(Ui.row(h, root, R.id.recycler, "张三").findViewById(R.id.delete));
        // Waits for the backend row count first and then for the list, because the row disappears
        // only after the answer arrives.
        await("deleted", () -> backend.state().where("addresses", "uid", "1").size() == 1);
        await("row gone", () -> !Ui.rows(h, root, R.id.recycler).contains("张三"));
    }

    /** 111: a new default address is added; a bad phone number is refused on the form. */
    @Test
    public void add() {
        signIn("13800000001");
        HomeAddressActivity h = launch(HomeAddressActivity.class);
        click(h, R.id.createNew);
        CreateAddressActivity c = next(CreateAddressActivity.class);
        type(c, R.id.inputName, "王五");
        type(c, R.id.inputPhone, "12345");
        type(c, R.id.inputAddress, "广州市海珠区");
        type(c, R.id.inputDetailAddress, "示例路 2 号");
        click(c, R.id.createNew);
        // The five-digit phone number is refused on the form, with a toast, before anything is
        // saved.
        assertEquals("请输入正确手机号码", toast());
        type(c, R.id.inputPhone, "13800000009");
        click(c, R.id.switchSpeed);
        click(c, R.id.createNew);
        await("saved", () -> "保存成功".equals(toast()));
        // get(0) is the new address, because this test inserted no other address for uid 1.
        JsonObject a = backend.state().where("addresses", "uid", "1").get(0);
        assertEquals("示例路 2 号", a.get("address").getAsString());
        assertEquals(1, a.get("isDefault").getAsInt());
    }

    /** 112: an address is edited, then deleted from its edit screen. */
    @Test
    public void editAndDelete() {
        signIn("13800000001");
        JsonObject a = address("1", "张三", 1);
        HomeAddressActivity h = launch(HomeAddressActivity.class);
        Ui.click(Ui.row(h, h.getWindow().getDecorView(), R.id.recycler, "张三").findViewById(R.id.edit));
        EditAddressActivity e = next(EditAddressActivity.class);
        type(e, R.id.inputDetailAddress, "新地址 8 号");
        click(e, R.id.createNew);
        await("edited", () -> "新地址 8 号".equals(a.get("address").getAsString()));
        // A second edit screen opened from the first one's intent, so the delete acts on the same
        // address.
        EditAddressActivity e2 = launch(EditAddressActivity.class, e.getIntent());
        // The delete action sits in the top bar's right text.
        Ui.click(((com.selvobex.jiaoyu.widget.TopBar) e2.findViewById(R.id.topbar)).getRightTextView());
        await("deleted", () -> backend.state().where("addresses", "uid", "1").isEmpty());
    }

    /** 113: an order is paid from the balance with delivery, note and address. */
    @Test
    public void payOrderWithBalance() {
        signIn("13800000001");
        JsonObject a = address("1", "张三", 1);
        // The seeded address's generated id goes to the dialog as addressid.
        PayDialog d = pay("ORD-SAMPLE-1", "39.00", a.get("id").getAsString());
        click(d, R.id.submit);
        await("paid", () -> "支付成功,请在订单中查看".equals(toast()));
        // The dialog finishes itself after a successful payment.
        assertTrue(d.isFinishing());
        JsonObject ord = backend.state().find("orders", "orderid", "ORD-SAMPLE-1");
        assertEquals("1", ord.get("status").getAsString());
        assertEquals("请放门口", ord.get("leavemsg").getAsString());
        assertEquals("61.00", user("1").get("balance").getAsString());
    }

    /** 113 rules: Alipay stays unpaid; too small a balance is refused; a paid order can't be paid twice. */
    @Test
    public void payOrderRules() {
        signIn("13800000001");
        PayDialog d = pay("ORD-SAMPLE-1", "39.00", null);
        // Switches the payment type to Alipay; the answer is a cancel toast, and the order's
        // status stays "0".
        click(d, R.id.changePayType);
        click(d, R.id.zfbPay);
        click(d, R.id.submit);
        await("alipay answer", () -> "支付取消".equals(toast()));
        assertEquals("0", backend.state().find("orders", "orderid", "ORD-SAMPLE-1").get("status").getAsString());
        // 10.00 is below the 39.00 price, so the balance payment is refused.
        user("1").addProperty("balance", "10.00");
        click(pay("ORD-SAMPLE-1", "39.00", null), R.id.submit);
        await("refused", () -> "余额不足，请先充值".equals(toast()));
        // 100.00 - 39.00 = 61.00. The later repeat payment is refused as already paid, so the
        // balance stays 61.00.
        user("1").addProperty("balance", "100.00");
        click(pay("ORD-SAMPLE-1", "39.00", null), R.id.submit);
        await("paid", () -> "支付成功,请在订单中查看".equals(toast()));
        click(pay("ORD-SAMPLE-1", "39.00", null), R.id.submit);
        await("paid once", () -> "订单已支付".equals(toast()));
        assertEquals("61.00", user("1").get("balance").getAsString());
        // Exactly two ledger rows are expected for the user after this sequence.
        assertTrue(backend.state().where("ledger", "uid", "1").size() == 2);
    }
}
