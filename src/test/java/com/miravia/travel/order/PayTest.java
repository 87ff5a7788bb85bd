/*
 * Covers paying a shop after scanning its QR code, and paying an order with an Alipay string the
 * server signs. cameraSees draws a QR code with ZXing into a PNG in a temporary folder and sets
 * the travel.qr.image system property to its path, which the scanner then picks up; tearDown
 * clears the property. scan launches the scanner and then the input screen it starts. Payment
 * results are fed through the backend's pay call and the input screen's handler, and each test
 * checks the toast, the orders the backend holds and the screens started.
 */
package com.miravia.travel.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.InputAmountActivity;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.activitys.PayCompleteForQcodeActivity;
import com.miravia.travel.server.BackendStandIn;
import com.miravia.travel.widget.qrcode.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Paying a shop by its QR code (CaptureActivity, InputAmountActivity, P1) and with a server-signed Alipay string (P3). */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Gives each test its own folder for the QR picture; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = Screens.startBackend();
    }

    @After
    public void tearDown() {
        // Clearing the property keeps this test's picture out of the next test's scanner.
        System.clearProperty("travel.qr.image");
        server.stop();
    }

    /** Points the scanner's camera at a picture of the QR code with the text (null: a blank picture). */
    private void cameraSees(String text) throws Exception {
        BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A null text gives an all-white 300×300 matrix, a picture with no code in it; otherwise
        // ZXing encodes the text as UTF-8 so the non-ASCII shop name is kept.
        BitMatrix code = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set bits become black pixels and clear bits white.
                picture.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = new File(folder.getRoot(), "qr.png");
        ImageIO.write(picture, "png", file);
        // A later call overwrites the same file and property, which the waiting-scanner test
        // relies on.
        System.setProperty("travel.qr.image", file.getPath());
    }

    /** The input screen the scanner opens, as HomeFragment's text_scan starts the scanner. */
    private InputAmountActivity scan(String code) throws Exception {
        cameraSees(code);
        CaptureActivity capture = AppTestSupport.launch(CaptureActivity.class, new Intent(AppTestSupport.app(), CaptureActivity.class));
        // The scanner starts InputAmountActivity with the decoded code, and the test launches that
        // Intent itself.
        return AppTestSupport.launch(InputAmountActivity.class, AppTestSupport.nextStarted(capture));
    }

    private void pay(InputAmountActivity input, String amount) {
        ((EditText) input.findViewById(R.id.edit_text)).setText(amount);
        input.findViewById(R.id.confirm_alipay).performClick();
    }

    @Test
    public void p1_paysAShopByItsQrCode() throws Exception {
        int ordersBefore = server.store().orders.size();
        // Three fields joined by ~: the second is the name shown in tv_name, and the last is 0
        // here and 1 in the points test, where it hides the Alipay row.
        InputAmountActivity input = scan("104~鼓山温泉乐园~0");
        assertEquals("鼓山温泉乐园", AppTestSupport.text(input.getWindow().getDecorView(), R.id.tv_name));
        // An amount of 50 is stored on the order as 50.00.
        pay(input, "50");
        assertTrue(Screens.toastShown("支付失败"));
        Map<String, Object> order = server.store().orders.get(ordersBefore);
        assertEquals("0", order.get("orderStatus"));
        assertEquals("50.00", order.get("orderAmount"));
        // only the test pays: the backend records the payment, Alipay answers paid
        assertTrue(server.store().pay((String) order.get("orderId")));
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        // A message with what 1 and this resultStatus goes to the input screen's handler; the
        // success toast and the screens started afterwards show that it is handled as paid.
        input.mHandler.obtainMessage(1, paid).sendToTarget();
        assertTrue(Screens.toastShown("支付成功"));
        // Two screens are started: first the order list, then the QR pay-complete page, which the
        // next nextStarted call returns.
        assertEquals(OrderActivity.class.getName(), AppTestSupport.nextStarted(input).getComponent().getClassName());
        PayCompleteForQcodeActivity done = AppTestSupport.launch(PayCompleteForQcodeActivity.class, AppTestSupport.nextStarted(input));
        View screen = done.getWindow().getDecorView();
        assertEquals("￥50", AppTestSupport.text(screen, R.id.text_amount));
        // Here the points earned equal the amount: 50 points for an amount of 50.
        assertEquals("已获得50分", AppTestSupport.text(screen, R.id.text_integral));
        assertEquals("鼓山温泉乐园", AppTestSupport.text(screen, R.id.text_name));
        screen.findViewById(R.id.text_action).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void aPointsCodeHidesThePayRowsAndAnEmptyAmountIsRefusedByTheServer() throws Exception {
        int ordersBefore = server.store().orders.size();
        InputAmountActivity input = scan("104~鼓山温泉乐园~1");
        // A last field of 1 hides the Alipay row and shows the integral row.
        assertEquals(View.GONE, input.findViewById(R.id.relative_alipay).getVisibility());
        assertEquals(View.VISIBLE, input.findViewById(R.id.relative_integral).getVisibility());
        pay(input, "");
        // The empty amount goes to the backend, which refuses it; the refusal shows as a toast and
        // no order is added.
        assertTrue(Screens.toastShown("请输入正确的金额"));
        assertEquals(ordersBefore, server.store().orders.size());
    }

    @Test
    public void aPictureWithoutACodeKeepsTheScannerWaitingUntilACodeIsSeen() throws Exception {
        cameraSees(null);
        CaptureActivity capture = AppTestSupport.launch(CaptureActivity.class, new Intent(AppTestSupport.app(), CaptureActivity.class));
        // A picture with no code leaves the hint text showing and starts nothing.
        assertEquals("未识别到二维码, 等待扫描...", AppTestSupport.text(capture.getWindow().getDecorView(), R.id.text_hint));
        assertNull(AppTestSupport.nextStarted(capture));
        cameraSees("104~鼓山温泉乐园~0");
        // After the picture is overwritten, idling the main looper for one second lets the scanner
        // try again and find the code.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(InputAmountActivity.class.getName(), AppTestSupport.nextStarted(capture).getComponent().getClassName());
    }

    @Test
    public void p3_paysWithAServerSignedAlipayString() {
        OrderActivity orders = AppTestSupport.launch(OrderActivity.class, null);
        // Order 5001 at 116.00 is paid with a string the server signs; the Alipay answer is
        // unpaid, so the order stays at "0".
        orders.payOrder("5001", "101", "116.00", "1");
        assertTrue(Screens.toastShown("支付失败"));
        assertEquals("0", server.store().orders.get(0).get("orderStatus"));
    }

    @Test
    public void aPaymentTheServerWillNotSignSaysItFailed() {
        OrderActivity orders = AppTestSupport.launch(OrderActivity.class, null);
        // The backend signs nothing for order 9999, so the same failure toast appears.
        orders.payOrder("9999", "101", "116.00", "1");
        assertTrue(Screens.toastShown("支付失败"));
    }
}
