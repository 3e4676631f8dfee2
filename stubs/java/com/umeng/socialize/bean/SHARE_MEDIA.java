// Stand-in for UMeng share's SHARE_MEDIA: the share platforms the app names.
package com.umeng.socialize.bean;

/**
 * Only some of UMeng's platforms are listed.
 */
public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN, WEIXIN_CIRCLE,
    MORE, SMS, EMAIL, FLICKR, FOURSQUARE, TUMBLR, POCKET, PINTEREST, INSTAGRAM, GOOGLEPLUS, YNOTE, EVERNOTE
}
