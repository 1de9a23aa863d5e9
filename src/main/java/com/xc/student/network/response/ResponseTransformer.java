package com.xc.student.network.response;

import com.xc.student.network.exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Hands every reply that carries a code on to the presenter, which acts on the code; a reply
 * without a code, and any transport failure, arrive as a CustomException.
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<T, T> handleResult() {
        // Errors are wrapped before the code check. Any error from the check is already a
        // CustomException.
        return upstream -> upstream
                .onErrorResumeNext((Throwable throwable) -> Observable.error(CustomException.handleException(throwable)))
                .flatMap(reply -> {
                    // Gson leaves code null when the reply lacks it, and such replies become
                    // PARSE_ERROR. Items that are not a Response pass untouched.
                    if (reply instanceof Response && ((Response) reply).getCode() == null) {
                        return Observable.error(new CustomException(CustomException.PARSE_ERROR, "no code in reply"));
                    }
                    return Observable.just(reply);
                });
    }
}
