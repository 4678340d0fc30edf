package in.sysalor.app.krishakbondhu.models;

/**
 * A text held in English (en) and Bengali (bn).
 */
public class HStore {
    /**
     * Each language is set on its own. Nothing here falls back from bn to en.
     */
    private String en;
    private String bn;

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }
}
