/*
 * Models one forum post as parsed. Only is_zan and comment have setters, so a caller can change
 * just those two parts afterwards. hasPraise and hasComment test their lists with
 * ArrayUtils.isNullOrEmpty, so a null list and an empty one both count as none.
 */
package wiki.medicine.grass.bean;

import java.util.List;

import org.wavestudio.core.tools.ArrayUtils;

/**
 * A forum post with its pictures, comments (each with its replies) and the names of those who
 * praised it. is_zan is 1 when the signed-in user has praised it.
 */
public class ForumItemBean {
    private String id;
    private String nickname;
    private String avatar;
    private String content;
    private String add_time;
    /**
     * getIs_zan returns the raw number, so callers compare it with 1 themselves.
     */
    private int is_zan;
    private List<String> pics;
    private List<CommentBean> comment;
    /**
     * Each praise entry carries only a nickname.
     */
    private List<PraiseBean> praise;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public List<String> getPics() {
        return pics;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public List<PraiseBean> getPraise() {
        return praise;
    }

    public boolean hasPraise() {
        return !ArrayUtils.isNullOrEmpty(praise);
    }

    public boolean hasComment() {
        return !ArrayUtils.isNullOrEmpty(comment);
    }

    /**
     * The public constructor lets a praise entry be built in code with just a nickname, not only
     * parsed from a reply.
     */
    public static class PraiseBean {
        private String nickname;

        public PraiseBean(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
