package app.account.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evmebex.android.relogins.entity.CountryCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.login.contract.CountryView;
import app.order.OrderApiStub;

/** The country picker's list, read from the bundled country codes (res/raw/country). */
@RunWith(RobolectricTestRunner.class)
public class CountryCodePresenterTest {

    private ArrayList<CountryCode> shown;

    @Test
    public void thePickerGetsTheBundledCountryCodes() {
        CountryCodePresenter presenter = new CountryCodePresenter();
        // the presenter holds its view weakly: the screen keeps it
        CountryView picker = new CountryView() {
            @Override
            public void showCountries(ArrayList<CountryCode> countryCodes) {
                shown = countryCodes;
            }

            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public boolean isAlived() {
                return true;
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void dismissLoading() {
            }

            @Override
            public void showError(String message) {
            }
        };
        presenter.attachView(picker);
        presenter.loadCountries();
        OrderApiStub.await(() -> shown != null);
        assertNotNull("no list", shown);
        assertEquals(picker, presenter.getMvpView());
        assertTrue(shown.size() > 10);
        CountryCode china = null;
        for (CountryCode c : shown) {
            if ("86".equals(c.getCode())) {
                china = c;
            }
        }
        assertNotNull(china);
        assertEquals("中国", china.getName_cn());
        // each entry files under the first letter of its name's pinyin, in the order the picker's
        // letter sections expect
        assertEquals("Z", china.getName());
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(shown.get(i - 1).getName().compareTo(shown.get(i).getName()) <= 0);
        }
    }
}
