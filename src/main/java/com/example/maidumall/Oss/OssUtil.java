/*
 * Uploads local files to an Alibaba Cloud OSS bucket and reports the resulting URLs to an
 * OSSUploadHelperCallback. The constructor only stores settings; OSSStas or getNetOssStsToken must
 * run first to build the client, and every upload method quietly does nothing while it is null.
 * Each file gets a fresh object key and is sent asynchronously; each success appends filehttpUrl
 * plus the key to shared result collections under the instance lock, and once the success count
 * reaches the input size the collections go to the callback. The multipart variants also turn
 * per-file byte counts into one overall percentage.
 */
package com.example.maidumall.Oss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OssUtil  {

    private final static String TAG = "=====OssUtil===>>>";
    /**
     * Null until getNetOssStsToken assigns it; each call there swaps in a new client built from
     * the stored credentials.
     */
    private OSS client;
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String endpoint;
    private String accessToken;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    private Date date = new Date();
    private Context context;
    /**
     * Read only by a log line in getObjectKey; generated object keys carry no folder prefix.
     */
    private String uploadFilePath;//文件存放oss上的路径格式
    private String callbackUrl;
    private String callbackBody;
    private String callbackContentType;
    /**
     * Prefix joined to each object key in getAllPath to form the URL handed to callbacks.
     */
    private String filehttpUrl;
    /**
     * Public and overwritten by every upload entry point; uploads reads it when each result
     * arrives, so it reflects the most recent assignment rather than the one active when the file
     * was sent.
     */
    public OSSUploadHelperCallback callback;
    /**
     * Sum of File.length over the files of the current multipart run; the divisor in
     * addMultipartProgress.
     */
    private long ztotalSize;
    /**
     * Holds the sum of the latest byte count reported by each request in the run, kept up to date
     * by addMultipartProgress.
     */
    private long scZtotalSize;//上一个文件上传完毕进度
    /**
     * One-based count of successes: the success that finds it equal to the input size delivers the
     * results. Failures never advance it.
     */
    private int number;//控制回调成功次数
    /**
     * Keyed by request identity, so two requests for the same path still keep separate byte
     * counts.
     */
    private final Map<MultipartUploadRequest, Long> multipartProgress = new IdentityHashMap<>();
    private final Random sevenNumRandom = new Random();
    List<String> successPath= new ArrayList<>();//回调图片拼接路径
    /**
     * Identity map whose keys are created with new String in the success handlers, so the same
     * local path uploaded twice gives two entries instead of one overwriting the other.
     */
    Map<String,String> successPathMap=new IdentityHashMap<>();//回调图片拼接路径
    /**
     * Replaced, not cleared, at the start of each uploadMultipartBean run, so a list already
     * passed to onSuccessben is left as it was.
     */
    public  List<OssAddBean> successBean=new ArrayList<>();//回调图片拼接路径

    /**
     * Only stores the values; no client exists and nothing is checked until getNetOssStsToken
     * runs.
     */
    public OssUtil(Context context,String filehttpUrl,String uploadFilePath,String accessToken,String accessKeyId, String accessKeySecret, String endpoint, String bucketName, String callbackUrl, String callbackBody, String callbackContentType) {
        this.context = context;
        this.filehttpUrl = filehttpUrl;
        this.uploadFilePath = uploadFilePath;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.accessToken = accessToken;
        this.callbackUrl = callbackUrl;
        this.callbackBody = callbackBody;
        this.callbackContentType = callbackContentType;
    }


    /**
     * Builds the upload client; must be called before any upload method, which otherwise returns
     * without doing anything.
     */
    public void OSSStas() {
        getNetOssStsToken();
    }

    //获取上传文件 OSSClient
    public OSS getOSSClient() {

        // The client signs requests with these three stored values; using different ones needs a
        // new client from getNetOssStsToken.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, accessToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // Socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // Returns a new client on every call; getNetOssStsToken keeps the one that uploads use.
        return new OSSClient(context, endpoint, credentialProvider, conf);
    }


    /**
     * Simple put upload of each path, all sent at once: every async call returns before any file
     * finishes. An empty list sends nothing and never calls back.
     */
    private void uploads(List<String> list) {
        if (client == null) {
            return;
        }

        // Cleared rather than replaced, so the list and map handed to an earlier callback are the
        // same objects emptied here.
        successPath.clear();
        successPathMap.clear();
        number = 1;

        for (String path : list) {
            // Bucket, generated key and local file path; the callback parameters set next ask OSS
            // to post callbackBody to callbackUrl after storing the object, filled in the
            // initializer block of an anonymous HashMap subclass.
            PutObjectRequest put = new PutObjectRequest(bucketName , getObjectKey(path), path);

            //设置callback参数
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", callbackUrl);
                    put("callbackBodyType", callbackContentType);
                    put("callbackBody", callbackBody);
                }
            });

            client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.i("ceshi","ceshi1 == "+filehttpUrl+request.getObjectKey());
                    // SDK completion handlers can run on worker threads, so the collections and
                    // counter change only under the instance lock, which the synchronized
                    // addMultipartProgress also uses.
                    synchronized (OssUtil.this) {
                        successPath.add(getAllPath(request.getObjectKey()));
                        successPathMap.put(new String(request.getUploadFilePath()),getAllPath(request.getObjectKey()));
                        // Example with three files: the successes see number 1, 2 and 3, and only
                        // the third delivers, after which number becomes 4.
                        if (number == list.size()) {
                            if (callback != null) {
                                // Both shapes go out together: the list holds URLs in completion
                                // order, the map pairs each local path with its URL.
                                callback.onSuccess(successPath);
                                callback.onSuccess(successPathMap);
                            }
                        }
                        number++;
                    }

                }


                @Override
                public void onFailure(PutObjectRequest request, ClientException clientEx, ServiceException serviceEx) {
                    // Reported once per failed file; since only successes advance number, a run
                    // with any failure never reaches the success callbacks.
                    if (callback != null) {
                        callback.onFailure(clientEx, serviceEx);
                    }
                    if (clientEx != null) {
                        Log.e(TAG, "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n  *例如，当网络不可用时，这个异常将被抛出");
                        // Client exception
                        Log.e(TAG, "ErrorCode ：" + clientEx.getMessage());
                        Log.e(TAG, "==========================================");
                        clientEx.printStackTrace();

                    }
                    if (serviceEx != null) {
                        // Service exception
                        Log.e(TAG, "===UploadFailure：表示在OSS服务端发生错误====");
                        Log.e(TAG, "ErrorCode ：" + serviceEx.getErrorCode());
                        Log.e(TAG, "RequestId ：" + serviceEx.getRequestId());
                        Log.e(TAG, "HostId ：" + serviceEx.getHostId());
                        Log.e(TAG, "RawMessage ：" + serviceEx.getRawMessage());
                        Log.e(TAG, "==========================================");
                    }


                }
            });

        }

    }

    /**
     * Resumable multipart upload of each path with overall progress. callback is set even when the
     * client is missing, and the same callbacks object receives progress, success and failure.
     */
    public void uploadMultipart(List<String> listFile,OSSUploadHelperCallback callbacks) {
        callback  = callbacks;
        if (client == null) {
            return;
        }

        // Totals, results, counter and per-request progress all restart for this run.
        ztotalSize = 0;
        scZtotalSize = 0;
        successPath.clear();
        successPathMap.clear();
        number = 1;

        multipartProgress.clear();
        for (String path : listFile) {
            MultipartUploadRequest multipartUpload =
                    new MultipartUploadRequest(bucketName, getObjectKey(path), path);
            //计算总大小
            File file = new File(path);
            // File.length is 0 for a path that does not exist, so such a file adds nothing to the
            // total.
            ztotalSize = ztotalSize + file.length();

            // 设置上传过程回调
            multipartUpload.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {
                @Override
                public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                    Log.e(TAG, request.getUploadFilePath() + "===上传成功== ：" + request.getObjectKey());
                    // currentSize is this file's cumulative byte count; the helper turns it into
                    // the run-wide percentage.
                    int progress = addMultipartProgress(request, currentSize);
                    Log.d(TAG, "上传进度=" + progress);
                    callbacks.onProgres(progress);
                }
            });

            client.asyncMultipartUpload(multipartUpload, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
                @Override
                public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                    synchronized (OssUtil.this) {
                        successPath.add(getAllPath(request.getObjectKey()));
                        successPathMap.put(new String(request.getUploadFilePath()),getAllPath(request.getObjectKey()));
                        // Same counting as uploads: only the listFile.size()-th success delivers
                        // both result forms.
                        if (number == listFile.size()) {
                            if (callbacks != null) {
                                callbacks.onSuccess(successPath);
                                callbacks.onSuccess(successPathMap);
                            }

                        }
                        number++;
                    }
                }

                @Override
                public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
                    if (serviceException != null) {
                        OSSLog.logError(serviceException.getRawMessage());
                    }
                    if (callbacks != null) {
                        callbacks.onFailure(clientException, serviceException);
                    }
                    if (clientException != null) {
                        Log.e(TAG, "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n  *例如，当网络不可用时，这个异常将被抛出");
                        // Client exception
                        Log.e(TAG, "ErrorCode ：" + clientException.getMessage());
                        Log.e(TAG, "==========================================");
                        clientException.printStackTrace();

                    }
                    if (serviceException != null) {
                        // Service exception
                        Log.e(TAG, "===UploadFailure：表示在OSS服务端发生错误====");
                        Log.e(TAG, "ErrorCode ：" + serviceException.getErrorCode());
                        Log.e(TAG, "RequestId ：" + serviceException.getRequestId());
                        Log.e(TAG, "HostId ：" + serviceException.getHostId());
                        Log.e(TAG, "RawMessage ：" + serviceException.getRawMessage());
                        Log.e(TAG, "==========================================");
                    }
                }
            });

        }
    }



    /**
     * Same flow as uploadMultipart, but each input bean supplies the local path plus index, ide
     * and type values copied onto its result bean, and results go only to onSuccessben.
     */
    public void uploadMultipartBean(List<OssAddBean> listFile, OSSUploadHelperCallback callbacks) {
        callback  = callbacks;
        if (client == null) {
            return;
        }

        ztotalSize = 0;
        scZtotalSize = 0;
        successPath.clear();
        successPathMap.clear();
        number = 1;

        successBean = new ArrayList<>();
        multipartProgress.clear();
        for (OssAddBean ossbean : listFile) {
            MultipartUploadRequest multipartUpload = new MultipartUploadRequest(bucketName, getObjectKey(ossbean.getPaths()), ossbean.getPaths());
            //计算总大小
            File file = new File(ossbean.getPaths());
            ztotalSize = ztotalSize + file.length();

            // 设置上传过程回调
            multipartUpload.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {
                @Override
                public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                    int progress = addMultipartProgress(request, currentSize);
                    Log.d(TAG, "上传进度=" + progress);
                    callbacks.onProgres(progress);
                }
            });

            client.asyncMultipartUpload(multipartUpload, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
                @Override
                public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                    synchronized (OssUtil.this) {
                        // Appended in completion order; the copied index lets each result be
                        // matched back to its input bean.
                        successBean.add(new OssAddBean(ossbean.getIndex(),getAllPath(request.getObjectKey()),ossbean.getIde(),ossbean.getType()));
                        // As in the other methods, only the run's final success delivers the list.
                        if (number == listFile.size() && successBean !=null) {
                                callbacks.onSuccessben(successBean);
                        }
                        number++;
                    }
                }

                @Override
                public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
                    if (serviceException != null) {
                        OSSLog.logError(serviceException.getRawMessage());
                    }
                    if (callbacks != null) {
                        callbacks.onFailure(clientException, serviceException);
                    }
                    if (clientException != null) {
                        Log.e(TAG, "UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n  *例如，当网络不可用时，这个异常将被抛出");
                        // Client exception
                        Log.e(TAG, "ErrorCode ：" + clientException.getMessage());
                        Log.e(TAG, "==========================================");
                        clientException.printStackTrace();

                    }
                    if (serviceException != null) {
                        // Service exception
                        Log.e(TAG, "===UploadFailure：表示在OSS服务端发生错误====");
                        Log.e(TAG, "ErrorCode ：" + serviceException.getErrorCode());
                        Log.e(TAG, "RequestId ：" + serviceException.getRequestId());
                        Log.e(TAG, "HostId ：" + serviceException.getHostId());
                        Log.e(TAG, "RawMessage ：" + serviceException.getRawMessage());
                        Log.e(TAG, "==========================================");
                    }
                }
            });

        }
    }

    //拼接上传后的图片
    private String getAllPath(String objectKey) {
        //获取上传后的路径
        String imageUrl = "";
        // Example: filehttpUrl "base/" with key "k.jpg" gives "base/k.jpg"; an empty or null key
        // gives an empty string.
        if (!TextUtils.isEmpty(objectKey)) {
            imageUrl = filehttpUrl + objectKey;
        }
        Log.e("ceshi","上传成功   ---   imageUrl "+imageUrl);
        return imageUrl;
    }

    //上传单张
    public void uploadImage(String imageUrl,OSSUploadHelperCallback callbacks) {
        // Wraps the single path in a one-element list so it reports through the same list and map
        // callbacks as uploadImages.
        this.callback = callbacks;
        List<String> images = new ArrayList<>();
        images.add(imageUrl);
        uploads(images);
    }

    //上传多张
    public void uploadImages(List<String> images,OSSUploadHelperCallback callbacks) {
        this.callback = callbacks;
        uploads(images);
    }

    // 当前时间戳字符串
    private String getDateString() {
        // Milliseconds since the epoch as decimal text; used only as a format argument in
        // getObjectKey's log line.
        String t = System.currentTimeMillis() + "";
        return t;
    }

    // 生成oss文件名：时间戳 + 七位随机数 + 后缀
    private String getObjectKey(String filename) {
        // Key is millisecond time, seven random digits, a dot and the extension, e.g. time 1000
        // with digits 0123456 and "a.png" gives "10000123456.png"; a file with no extension gives
        // a key ending in a dot.
        Log.e("Oss==>>", filename);
        // Logging only; this formatted string is not used as the key.
        Log.e("Oss==>>", String.format(uploadFilePath + getFormatName(filename), getDateString()));
        //oss文件名
        String objectKey = String.valueOf(System.currentTimeMillis()) + getSevenNum() + "." + getFormatName(filename);

        Log.e("Oss==>>", objectKey);
        return objectKey;
    }

    /**
     * The latest byte count of each request is kept, and scZtotalSize holds the sum over all
     * files, so files finishing in any order are each counted once. Example with files of 100
     * and 300 bytes, total 400. First done: 100*100/400 = 25. Second at 150: 250*100/400 = 62.
     * Second done: 400*100/400 = 100. The math is done in long before the int cast.
     */
    private synchronized int addMultipartProgress(MultipartUploadRequest request, long currentSize) {
        // put returns this request's earlier count, or null on its first report, which counts as
        // zero.
        Long previous = multipartProgress.put(request, currentSize);
        scZtotalSize = scZtotalSize + currentSize - (previous == null ? 0 : previous);
        return (int) (scZtotalSize * 100 / ztotalSize);
    }

    // 随机生成七位数
    private String getSevenNum() {
        StringBuilder builder = new StringBuilder();
        // One shared generator, so calls within the same millisecond give different seven digits.
        // nextInt(9) yields 0 to 8, so the digit 9 never appears.
        for (int i = 0; i < 7; i++) {
            builder.append(String.valueOf(sevenNumRandom.nextInt(9)));
        }
        return builder.toString();
    }

    // 获取上传文件的后缀
    private String getFormatName(String filename) {
        // Examples: "photo.jpg" gives "jpg", "a.tar.gz" gives "gz", "photo" gives "". split drops
        // trailing empty pieces, so "name." also gives "", and a dot only in a folder name returns
        // the text after it, such as "v/file" for "dir.v/file".
        String save = "";
        String[] temp = filename.trim().split("\\.");
        if (temp.length >= 2) {
            save = temp[temp.length - 1];
        }
        return save;
    }


    // 创建OSSClient
    public void getNetOssStsToken() {
        // Must run before any upload; each call replaces the stored client.
        client = getOSSClient();
    }


    /**
     * Implemented by callers; OSSCallback gives empty versions of all five methods.
     */
    public interface OSSUploadHelperCallback {
        //返回上传成功的文件路径列表
        void onSuccess(List<String> listStr);

        /**
         * Only uploadMultipartBean calls this, with result beans in completion order.
         */
        void onSuccessben(List<OssAddBean> ossBeans);

        /**
         * Sent right after the list form by the path-based uploads; keys are local paths, values
         * the URLs. onFailure may get either exception as null, and onProgres gets a percentage
         * only from the multipart methods.
         */
        void onSuccess(Map<String, String> map);

        //上传失败
        void onFailure(ClientException clientExcepion, ServiceException serviceException);

        //上传进度
        void onProgres(int i);

    }

}
