/*
 * Works like the other mappers, but sends the cast ResponseBody through
 * SearchModel.validateBodyAlt. SearchModel.searchBasic uses its shared INSTANCE.
 */
package app.net.model;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class ResponseBodyMapperB implements Function {

    public static final ResponseBodyMapperB INSTANCE = new ResponseBodyMapperB();

    private ResponseBodyMapperB() {

    }

    @Override
    public final Object apply(Object t) throws Exception {
        return SearchModel.validateBodyAlt((ResponseBody) t);
    }
}
