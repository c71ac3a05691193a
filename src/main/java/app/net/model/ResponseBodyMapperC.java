/*
 * A shared stateless mapper for FeedModel.loadPage: it casts each emitted item to ResponseBody and
 * passes it to FeedModel.validateBody, which returns it as is.
 */
package app.net.model;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class ResponseBodyMapperC implements Function {

    public static final ResponseBodyMapperC INSTANCE = new ResponseBodyMapperC();

    private ResponseBodyMapperC() {

    }

    @Override
    public final Object apply(Object t) throws Exception {
        return FeedModel.validateBody((ResponseBody) t);
    }
}
