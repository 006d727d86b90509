/*
 * Describes a comment-list reply. info.comment_list holds comments, each with add_time and content
 * as strings, and the commenter is nested in member_id as an object with avatar and nickname. A
 * null at any level (info, comment_list, member_id) is passed through as is, so chained getters
 * need a check at each step.
 */
package com.privonor.dianjinghu.model;

import java.util.List;

/**
 * Gson bean of a server reply; field names are the JSON keys.
 */
public class CommentListType {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public static class CommentListBean {
            private MemberIdBean member_id;
            private String add_time;
            private String content;

            public MemberIdBean getMember_id() {
                return member_id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getContent() {
                return content;
            }

            public static class MemberIdBean {
                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
