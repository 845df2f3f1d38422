/*
 * Groups three CommentVo sections; each defaults to a zero unread count and an empty list.
 */
package com.bv.official.business.api.bean.mine

import java.io.Serializable

data class MsgCenterBean(
    var commentVo: CommentVo = CommentVo(),
    var protectRightsVo: CommentVo = CommentVo(),
    var systemNoticeVo: CommentVo = CommentVo()
) : Serializable
