/*
 * A stateless RxJava mapper used as one shared INSTANCE: it casts each emitted item to
 * ResponseBody and returns SearchModel.validateBody of it.
 */
package app.net.model;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class ResponseBodyMapperA implements Function {

    public static final ResponseBodyMapperA INSTANCE = new ResponseBodyMapperA();

    private ResponseBodyMapperA() {

    }

    @Override
    public final Object apply(Object t) throws Exception {
        return SearchModel.validateBody((ResponseBody) t);
    }
}
