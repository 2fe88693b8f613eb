package com.fenvetix.dorledex.activity.collection;

import static com.belrivio.OlderTestHost.onTop;
import static com.belrivio.OlderTestHost.post;
import static com.belrivio.OlderTestHost.signIn;
import static com.belrivio.OlderTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrivio.OlderTestHost;
import com.fenvetix.dorledex.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The product choice lists the merchant's products, adds a custom one at the backend and hands the chosen one back. */
@RunWith(RobolectricTestRunner.class)
public class ProductChoiceTest {

    @BeforeClass
    public static void startBackend() {
        OlderTestHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        OlderTestHost.stopBackend();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void addsACustomProductAndChoosesIt() throws Exception {
        String token = signIn();
        String products = post("mpos7.0/api/v1.0/mccTranslate/query/getIndustrys", "{}", token).getString("retData");
        onTop(CollectionAddProductActivity.class);
        CollectionAddProductActivity screen = Robolectric.buildActivity(CollectionAddProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionAddProductActivity.class).putExtra("productes", products))
                .setup().get();
        ListView defaults = screen.findViewById(R.id.default_product);
        ListView customs = screen.findViewById(R.id.custom_product);
        assertEquals(5, defaults.getAdapter().getCount());
        assertEquals("默认", ((TextView) row(defaults, 0).findViewById(R.id.product_name)).getText().toString());

        View input = row(customs, 0);
        ((EditText) input.findViewById(R.id.custom_name)).setText("  鲜花\n ");
        assertEquals(View.VISIBLE, input.findViewById(R.id.product_sure).getVisibility());
        input.findViewById(R.id.product_sure).performClick();
        waitFor(() -> customs.getAdapter().getCount() == 2);
        assertEquals("鲜花", ((TextView) row(customs, 0).findViewById(R.id.product_name)).getText().toString());

        customs.performItemClick(row(customs, 0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        MccProductBean.RetDataBean.CustomBean chosen = shadowOf(screen).getResultIntent().getParcelableExtra("select2");
        assertEquals("鲜花", chosen.getIndustryName());
        assertEquals(true, screen.isFinishing());
    }
}
