/*
 * Declares no fields or methods, so it carries no data.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

public class QiniuUploadResponse {
}
