/*
 * Plain bean for one card. In the copy sent to the server, CryptographyManager replaces a
 * non-empty id_card_no with its encrypted form.
 */
package in.sysalor.app.krishakbondhu.models;

/**
 * One identity card of a farmer: its type, number, whether it is present and its photo.
 */
public class IDCard {
    private String id_card_type;
    private String id_card_no;
    /**
     * A primitive boolean, so it reads false until it is set.
     */
    private boolean id_card_present;
    private String image;

    public String getId_card_type() {
        return id_card_type;
    }

    public void setId_card_type(String id_card_type) {
        this.id_card_type = id_card_type;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    public boolean isId_card_present() {
        return id_card_present;
    }

    public void setId_card_present(boolean id_card_present) {
        this.id_card_present = id_card_present;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
