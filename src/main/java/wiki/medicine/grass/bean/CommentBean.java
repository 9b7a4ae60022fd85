package wiki.medicine.grass.bean;

import java.util.List;

/**
 * A comment, or a reply under one. fid and fname are its writer's user id and name, sname the name
 * of the one it replies to (empty on a comment). customCid is set on the phone: the id of the
 * comment that a reply belongs to, or the comment's own id.
 */
public class CommentBean {
    private String id;
    private String fid;
    private String fname;
    private String nickname;
    private String sname;
    private String content;
    private int is_praise;
    public int praise;
    private List<CommentBean> reply;
    private String customCid;

    public String getId() {
        return id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSname() {
        return sname;
    }

    public String getContent() {
        return content;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public List<CommentBean> getReply() {
        return reply;
    }

    public void setReply(List<CommentBean> reply) {
        this.reply = reply;
    }

    public String getCustomCid() {
        return customCid;
    }

    public void setCustomCid(String customCid) {
        this.customCid = customCid;
    }
}
