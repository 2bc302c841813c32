/*
 * Turns any exception that escapes a controller into a Result body sent with HTTP 200, so clients
 * must read failure from the body status rather than the HTTP status.
 */
package uml.tech.bigdata.springcloudserviceota.config;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.springframework.http.HttpStatus;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import uml.tech.bigdata.springcloudserviceota.pojo.result.Result;

@RestControllerAdvice
public class GlobalExceptionHandler {
    Log log = LogFactory.get();
    @ExceptionHandler(Exception.class)
    @ResponseStatus(code = HttpStatus.OK)
    public Result handler(Exception e) {
        log.error(e);
        Result<?> r = new Result<>();
        // The body status is 503 for every exception type while the HTTP status stays 200, and the
        // message is the exception's own message.
        r.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());
        if (e instanceof BindException) {
            r.setMessage(e.getMessage());
        }else{
            r.setMessage(e.getMessage());
        }
        return r;
    }
}
