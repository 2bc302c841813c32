package uml.tech.bigdata.springcloudserviceota.pojo.result;

/**
 * 登录令牌结果，data 为 token
 */
public class TokenResult extends Result<String> {
}
