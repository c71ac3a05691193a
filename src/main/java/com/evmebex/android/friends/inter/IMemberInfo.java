package com.evmebex.android.friends.inter;

/**
 * 成员信息
 */
public interface IMemberInfo {
    /**
     * Only two kinds of member exist: an ordinary friend or a public account.
     */
    enum EMemberType {
        FRIEND, // 普通好友
        PUBLIC // 公共账号
    }

    EMemberType getMemberType();

    /**
     * 昵称
     *
     * @return
     */
    String getName_cn();

    /**
     * 号码ID
     *
     * @return
     */
    String getUser_id();
}
