package wiki.medicine.grass.bean;

/**
 * The signed-in user as login and register return it.
 */
public class LoginUserBean {
    private String uid;
    private String nickname;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
