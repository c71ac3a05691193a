/*
 * Reads the bundled raw `country` resource as UTF-8 text, parses it with fastjson into CountryCode
 * objects and hands the list to the attached CountryView. loadCountries is the contract entry
 * point and delegates to loadCountryCodes, which does the reading inside an RxUtils.io task whose
 * result reaches onNext. No request object is kept, so cancelRequestOnDestroy has nothing to
 * cancel.
 */
package app.account.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.relogins.entity.CountryCode;
import com.evmebex.oss.R;

import app.login.contract.CountryPresenter;
import app.login.contract.CountryView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CountryCodePresenter extends MvpBasePresenter<CountryView> implements CountryPresenter {

    public void loadCountryCodes() {
        // The task receives null as its arguments; doSth builds the list, getDefault supplies the
        // empty fallback, and onNext delivers the result to the view.
        RxUtils.io(null, new RxUtils.RxSimpleTask<List<CountryCode>>() {
            @NonNull
            @Override
            public List<CountryCode> doSth(Object... args) {
                InputStream inputStream = AppMaster.getInstance().getAppContext().getResources().openRawResource(R.raw.country);
                InputStreamReader inputStreamReader = null;
                try {
                    inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                    BufferedReader reader = new BufferedReader(inputStreamReader);
                    StringBuffer sb = new StringBuffer("");
                    String line;
                    // readLine strips line endings, so each one is appended again to keep the JSON
                    // text intact across lines.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                        sb.append("\n");
                    }
                    List<CountryCode> list = JSON.parseArray(sb.toString(), CountryCode.class);
                    // A parse that yields null becomes an empty list, while an IOException falls
                    // through to the null return after the finally block.
                    return list == null ? getDefault() : list;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The reader wraps the stream, so it is closed first and the raw resource
                        // stream after it, each only if it was opened.
                        if (inputStreamReader != null) {
                            inputStreamReader.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public List<CountryCode> getDefault() {
                return new ArrayList<>();
            }

            @Override
            public void onNext(List<CountryCode> countryCodes) {
                // The view can detach before the background work finishes, so nothing is delivered
                // when no view is attached.
                if (getMvpView() != null) {
                    getMvpView().showCountries((ArrayList<CountryCode>) countryCodes);
                }
            }
        });
    }

    @Override
    public void cancelRequestOnDestroy() {

    }

    @Override
    public void attachView(CountryView view) {
        super.attachView(view);
    }

    @Override
    public void loadCountries() {
        loadCountryCodes();
    }
}
