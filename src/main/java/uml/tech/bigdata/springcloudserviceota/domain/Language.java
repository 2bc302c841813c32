/*
 * Plain bean pairing an Integer id with a language name; the tests read languageName from
 * /base/language rows in data-file order.
 */
package uml.tech.bigdata.springcloudserviceota.domain;

/**
 * 语言
 */
public class Language {
    private Integer id;
    private String languageName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
