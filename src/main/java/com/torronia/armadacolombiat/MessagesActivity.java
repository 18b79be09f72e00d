/*
 * Loads a list of family messages from a web endpoint and shows them in a grid, and lets the user
 * write a message with an optional photo or video attachment and post it. onCreate wires the views
 * and starts loadlist, which fetches on a worker thread and hands the result to fillList on the UI
 * thread. The attach buttons set attachMode and open a two-choice dialog that launches a camera or
 * gallery activity. onActivityResult stores the chosen path, thumbnail and uploadFileType and sets
 * up the preview. sendMessage validates the form, runs sendInfoMessage on a worker thread and
 * reacts to the shared status string. cleanForm resets this shared attachment state.
 */
package com.torronia.armadacolombiat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.torronia.armadacolombia.JSONt.JSONSender;
import com.torronia.armadacolombia.entitiest.Messages;
import com.torronia.armadacolombia.readerst.MessagesInfoReader;
import com.torronia.armadacolombia.utilt.ImageManager;
import com.torronia.armadacolombia.utilt.MessagesListViewAdapter;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagesActivity extends Activity implements View.OnClickListener {


    /**
     * Thumbnail of the chosen video, built in onActivityResult and passed along with every send,
     * photo sends included; cleanForm sets it back to null.
     */
    private Bitmap bmThumbnail;
    // READER
    private MessagesInfoReader readerMessages;
    /**
     * Written by the worker thread in loadlist and read by fillList only after runOnUiThread, so
     * the adapter sees the finished list.
     */
    private ArrayList<Messages> infoMessages;


    // UI

    private TextView title, goMessage;
    private GridView listView;
    /**
     * Shared by the loading and sending flows, so only one progress dialog is referenced at a
     * time; onDestroy dismisses whichever is current.
     */
    private ProgressDialog dialogProgress;

    private ImageButton btBack, btAttachPhoto, btAttachVideo;

    private MessagesListViewAdapter listAdapter;

    /**
     * Tapping this layout opens the compose panel.
     */
    private FrameLayout goDetailLay;

    /**
     * Compose panel, toggled between VISIBLE and GONE. Registering a click listener makes it
     * clickable, so taps on its background are taken by the panel; onClick ignores its id through
     * the default branch.
     */
    private LinearLayout writeMessageLay;

    private EditText txSend, txTo, txTitle, txBody;

    private Button btSend;

    /**
     * Recreated on every send by sendInfoMessage.
     */
    private JSONSender jsonSender;

    /**
     * Result of the last send: "0" when it failed or the reply had no readable "id", "-1" when the
     * attachment was too large, otherwise the server's "id" value. Set on the worker thread and
     * read on the UI thread.
     */
    private String status;

    private ImageView btClose, previewAttach;

    private TextView titleWrite, messageWrite;


    /**
     * Empty means nothing is attached. uploadFileType decides which of the two is sent.
     */
    private String pathPhoto = "", pathVideo = "";


    // ACTIVITY REQUEST CODES

    final static private int CODE_CAMERA = 100;
    /**
     * Request codes let onActivityResult tell apart the two capture results and the two gallery
     * picks.
     */
    final static private int CODE_VIDEO = 200;
    final static private int SELECT_IMAGE_FILE = 300;
    final static private int SELECT_VIDEO_FILE = 400;

    /**
     * attachOptions is built once in connectViews and reused; attachDialog is rebuilt on each call
     * to showAttachDialog.
     */
    private Dialog attachDialog, attachOptions;

    /**
     * Set to "photo" or "video" by the attach buttons just before the options dialog is shown; any
     * other value takes the video branch.
     */
    private String attachMode;


    // 1 = photo, 2 = video
    private int uploadFileType = 1;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_messages);

        // connectViews must run before loadlist because fillList needs listView to be assigned
        // already.
        connectViews();
        loadlist();
    }

    private void connectViews() {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
        Typeface fontR = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");

        // topbar

        btBack = (ImageButton) findViewById(R.id.btBack);
        btBack.setOnClickListener(this);
        title = (TextView) findViewById(R.id.txTitle);
        title.setTypeface(font);

        title.setText("Mensajes Familiares");

        goMessage = (TextView) findViewById(R.id.txgoMessage);
        goMessage.setTypeface(font);
        listView = (GridView) findViewById(R.id.listMessages);
        goDetailLay = (FrameLayout) findViewById(R.id.goMessageLay);

        goDetailLay.setOnClickListener(this);

        writeMessageLay = (LinearLayout) findViewById(R.id.writeMessageLay);
        writeMessageLay.setOnClickListener(this);

        txSend = (EditText) findViewById(R.id.txSendMessage);
        txTo = (EditText) findViewById(R.id.txToMessage);
        txTitle = (EditText) findViewById(R.id.txTitleMessage);
        txBody = (EditText) findViewById(R.id.txBodyMessage);

        btSend = (Button) findViewById(R.id.btSendMessage);
        btSend.setOnClickListener(this);

        btClose = (ImageView) findViewById(R.id.btClose);
        btClose.setOnClickListener(this);

        titleWrite = (TextView) findViewById(R.id.txTitleWrite);
        titleWrite.setTypeface(font);

        messageWrite = (TextView) findViewById(R.id.txIntroWrite);
        messageWrite.setTypeface(fontR);


        btAttachPhoto = (ImageButton) findViewById(R.id.btAttachPhoto);
        btAttachVideo = (ImageButton) findViewById(R.id.btAttachVideo);
        previewAttach = (ImageView) findViewById(R.id.ivPreviewAttachMessage);
        btAttachPhoto.setOnClickListener(this);
        btAttachVideo.setOnClickListener(this);

        // The options dialog reads attachMode when an item is clicked, not when it is built, so
        // one dialog serves both attach buttons.
        attachOptions = createAttachDialog();

        // Preview settings for the small attachment thumbnail: no disc or memory caching, exact
        // scaling, and RGB_565 at 2 bytes per pixel instead of 4. The fondoattachimg placeholder
        // is shown when the URI is empty or loading fails.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.fondoattachimg)
                .showImageOnFail(R.drawable.fondoattachimg).resetViewBeforeLoading(true).cacheOnDisc(false)
                .cacheInMemory(false).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true).displayer(new FadeInBitmapDisplayer(500)).build();


    }


    // URL

    private String getUrlMessages() {
        // The same address is used both to read the list and to post a new message.
        return "https://api.messages-service.example/api/message";
    }


    /**
     * Shows a progress dialog, fetches the messages on a new thread, then updates the grid on the
     * UI thread. Runs from onCreate and again from onRestart, so the list refreshes when the user
     * returns to this screen.
     */
    private void loadlist() {
        dialogProgress = ProgressDialog.show(MessagesActivity.this, "", "Cargando Mensajes...");
        Thread netLine = new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    // The sleep is what throws the InterruptedException caught below.
                    sleep(500);

                    readerMessages = new MessagesInfoReader();
                    infoMessages = new ArrayList<Messages>();
                    infoMessages = readerMessages.getInfo(getUrlMessages());


                    // Adapter and Toast calls touch views, so they are posted to the main thread.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            // Both branches call fillList, so an empty result also replaces the
                            // grid's contents; the empty case adds a connection hint.
                            if (infoMessages.size() > 0) {
                                System.out.println("size" + infoMessages.size());

                                fillList();

                            } else {
                                fillList();
                                Toast.makeText(getApplicationContext(),
                                        "No se encontraron Mensajes. Por favor revise su conexión a internet", Toast.LENGTH_LONG)
                                        .show();
                            }
                            dialogProgress.dismiss();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

        };

        netLine.start();

    }

    /**
     * Builds a new adapter over the current infoMessages on every call instead of updating the old
     * one.
     */
    private void fillList() {
        listAdapter = new MessagesListViewAdapter(MessagesActivity.this,
                1, infoMessages);

        listView.setAdapter(listAdapter);

    }

    /**
     * Rejects the send with a toast if any field is blank. Otherwise it runs the upload on a
     * worker thread and then acts on status on the UI thread.
     */
    private void sendMessage() {
        if (!validateForm()) {
            Toast.makeText(getApplicationContext(), "Hay campos sin diligenciar", Toast.LENGTH_LONG)
                    .show();
        } else {
            dialogProgress = ProgressDialog.show(MessagesActivity.this, "", "Enviando Mensaje...");
            Thread netLine = new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {
                        sleep(500);


                        // Runs off the main thread because it reads the file size and performs the
                        // network request.
                        sendInfoMessage();


                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {


                                // "0" and "-1" are the two failure codes set in sendInfoMessage.
                                // Any other value counts as success: the panel closes, the
                                // keyboard hides and the form is cleared for the next message.
                                if (status.equals("0")) {

                                    Toast.makeText(
                                            getApplicationContext(),
                                            "Mensaje no enviado. Por favor revise su conexión a internet",
                                            Toast.LENGTH_LONG).show();
                                } else if (status.equals("-1")) {

                                    Toast.makeText(
                                            getApplicationContext(),
                                            "El archivo adjunto supera el límite de peso de 10 MegaBytes, porfavor seleccione otro archivo",
                                            Toast.LENGTH_LONG).show();

                                } else {

                                    Toast.makeText(getApplicationContext(),
                                            "Mensaje enviado", Toast.LENGTH_LONG).show();

                                    writeMessageLay.setVisibility(View.GONE);

                                    // The soft keyboard is dismissed with each field's window
                                    // token, since any of the four may have had focus.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

                                    imm.hideSoftInputFromWindow(txBody.getWindowToken(), 0);
                                    imm.hideSoftInputFromWindow(txSend.getWindowToken(), 0);
                                    imm.hideSoftInputFromWindow(txTitle.getWindowToken(), 0);
                                    imm.hideSoftInputFromWindow(txTo.getWindowToken(), 0);

                                    cleanForm();

                                }

                                dialogProgress.dismiss();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

            };

            netLine.start();

        }

    }

    /**
     * Chooses the attachment path from uploadFileType (1 for the photo, otherwise the video),
     * checks its size and posts the form. It leaves the outcome in status.
     */
    private void sendInfoMessage() {
        jsonSender = new JSONSender();

        status = "0";

        String filePath;

        if (uploadFileType == 1) {
            filePath = pathPhoto;

        } else {
            filePath = pathVideo;
        }

        // With no attachment the path is "" and File.length() returns 0, so the size check passes
        // and the message is posted.
        File fileTest = new File(filePath);

        System.out.println("tamaño arcivo " + fileTest.length());

        // attachments above 10 MB are rejected
        if (fileTest.length() > 10485760L) {
            status = "-1";
        } else {


            // The four field texts, the path, the type code and the thumbnail are passed in this
            // order.
            String res = jsonSender.messageInfoSender(getUrlMessages(), txTitle.getText()
                            .toString(), txSend.getText().toString(), txTo.getText()
                            .toString(), txBody.getText().toString(), filePath,
                    uploadFileType, bmThumbnail);

            Log.i("answerPostMessage", "" + res);

            // If the reply is not JSON or lacks "id", the JSONException is caught and status stays
            // at the "0" set above.
            try {
                JSONObject jsonObject = new JSONObject(res);
                status = jsonObject.getString("id");

            } catch (JSONException e) {
                e.printStackTrace();

            }


        }


    }

    /**
     * True only when all four fields are non-empty. Whitespace counts as content, so a title of "
     * " passes.
     */
    private boolean validateForm() {

        boolean validateForm = true;

        if (txTitle.getText().toString().equals("") || txSend.getText().toString().equals("") || txTo.getText().toString().equals("") || txBody.getText().toString().equals("")) {
            validateForm = false;
        }

        return validateForm;
    }

    /**
     * Puts the attachment state back to its defaults (no paths, no thumbnail, photo type). It also
     * removes the preview's click listener so the placeholder no longer opens a viewer.
     */
    private void cleanForm() {
        txTitle.setText("");
        txSend.setText("");
        txTo.setText("");
        txBody.setText("");

        pathPhoto = "";
        pathVideo = "";
        bmThumbnail = null;
        uploadFileType = 1;

        previewAttach.setImageResource(R.drawable.fondoattachimg);
        previewAttach.setOnClickListener(null);

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reloads the list each time the activity comes back from the stopped state.
        loadlist();
    }


    /**
     * Each request-code/result pair is checked by its own if. Photo results set uploadFileType to
     * 1 and video results set it to 2, so the last successful pick decides what is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // attachImage stored pathPhoto before launching the camera, so a cancelled capture must
        // clear it, or the empty temp file would still be sent.
        if (requestCode == CODE_CAMERA && resultCode != RESULT_OK) {
            pathPhoto = ""; // the photo was not taken
        }

        // The camera wrote to the file given in EXTRA_OUTPUT, so the photo is read from pathPhoto
        // rather than from the returned intent.
        if (requestCode == CODE_CAMERA && resultCode == RESULT_OK) {


            Toast.makeText(getApplicationContext(), "¡Foto cargada exitosamente!", Toast.LENGTH_LONG).show();

            // The loader singleton is configured before each getInstance call in this class.
            initImageLoader(this);

            imageLoader = ImageLoader.getInstance();

            imageLoader.displayImage("file:///" + pathPhoto, previewAttach,
                    options, new SimpleImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);

                            // Replaces the loaded bitmap with a rounded copy once loading
                            // completes.
                            previewAttach.setImageBitmap(ImageManager
                                    .getRoundedShape(loadedImage));
                        }
                    });

            // Tapping the preview opens the full-screen viewer in image mode.
            previewAttach.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showAttachDialog("file:///" + pathPhoto, 1);

                }
            });

            uploadFileType = 1;
        }


        if (requestCode == CODE_VIDEO && resultCode == RESULT_OK) {

            Toast.makeText(getApplicationContext(), "¡Video cargado exitosamente!", Toast.LENGTH_LONG).show();

            // Video capture returns its content URI in the result intent, which is turned into a
            // file path for the upload and the thumbnail.
            Uri videoUri = data.getData();

            pathVideo = getRealPathFromURI(videoUri);

            // MINI_KIND asks for the small thumbnail size; this bitmap is both shown and sent.
            bmThumbnail = ThumbnailUtils.createVideoThumbnail(pathVideo, MediaStore.Images.Thumbnails.MINI_KIND);

            previewAttach.setImageBitmap(ImageManager.getRoundedShape(bmThumbnail));

            previewAttach.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showAttachDialog(pathVideo, 2);
                }
            });


            System.out.println("video cargada en: " + pathVideo);

            uploadFileType = 2;
        }

        // Gallery image: same preview and viewer setup as a camera photo, but the path comes from
        // the returned URI.
        if (requestCode == SELECT_IMAGE_FILE && resultCode == RESULT_OK) {


            Toast.makeText(getApplicationContext(), "¡Imagen seleccionada exitosamente!", Toast.LENGTH_LONG).show();

            pathPhoto = getRealPathFromURI(data.getData());


            ImageManager imageManager = new ImageManager();


            initImageLoader(this);

            imageLoader = ImageLoader.getInstance();

            imageLoader.displayImage("file:///" + pathPhoto, previewAttach,
                    options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);

                            previewAttach.setImageBitmap(ImageManager
                                    .getRoundedShape(loadedImage));
                        }
                    }
            );

            System.out.println("video cargada en: " + pathVideo);

            previewAttach.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showAttachDialog("file:///" + pathPhoto, 1);

                }
            });

            uploadFileType = 1;
        }

        // Gallery video: same handling as a captured video.
        if (requestCode == SELECT_VIDEO_FILE && resultCode == RESULT_OK) {

            Toast.makeText(getApplicationContext(), "¡Video seleccionado exitosamente!", Toast.LENGTH_LONG).show();

            pathVideo = getRealPathFromURI(data.getData());

            bmThumbnail = ThumbnailUtils.createVideoThumbnail(pathVideo, MediaStore.Images.Thumbnails.MINI_KIND);

            previewAttach.setImageBitmap(ImageManager.getRoundedShape(bmThumbnail));


            previewAttach.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showAttachDialog(pathVideo, 2);
                }
            });


            System.out.println("video cargada en: " + pathVideo);

            uploadFileType = 2;
        }


    }

    /**
     * Delegates the content-URI-to-path lookup to ImageManager.
     */
    private String getRealPathFromURI(Uri contentUri) {
        return ImageManager.getRealPath(this, contentUri);
    }

    /**
     * Creates an empty file named "mensaje_media_" plus a yyyyMMdd_HHmmss timestamp in a
     * "NavalApp" folder. The folder sits under the public Pictures directory with ".jpg" for
     * "image", and under Movies with ".mp4" for any other type. createTempFile adds random
     * characters before the suffix, so two files made in the same second get different names.
     */
    private File createMediaFile(String type) throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "mensaje_media_" + timeStamp + "_";
        File storageDir;
        String fileType;
        if ("image".equals(type)) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            fileType = ".jpg";
        } else {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            fileType = ".mp4";
        }

        File imagesFolder = new File(storageDir, "NavalApp");
        if (!imagesFolder.exists()) {
            imagesFolder.mkdirs();
        }



        File image = File.createTempFile(imageFileName, fileType, imagesFolder  /* directory */);

        System.out.println("file:" + image.getAbsolutePath());

        return image;
    }

    /**
     * Launches the camera only if some activity can handle the capture intent. The output file is
     * created first and its path saved in pathPhoto for onActivityResult. If the file cannot be
     * created, nothing is launched.
     */
    private void attachImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            File photoFile = null;
            try {
                photoFile = createMediaFile("image");
            } catch (IOException ex) {
                System.out.println("error" + ex.toString());
            }

            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                pathPhoto = photoFile.getAbsolutePath();
                startActivityForResult(takePictureIntent, CODE_CAMERA);
            }
        } else {
            Toast.makeText(getApplicationContext(), "¡No se encontro una aplicación de camara en el dispositivo!", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Quality 0 asks the recorder for low quality and the duration limit is in seconds, so
     * recordings stop at 30 seconds.
     */
    private void attachVideo() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);

        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takeVideoIntent, CODE_VIDEO);
        } else {
            Toast.makeText(getApplicationContext(), "¡No se encontro una aplicación de camara en el dispositivo!", Toast.LENGTH_LONG).show();

        }
    }

    private void selectFile(String type, int code) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType(type + "/*");
        pickIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(pickIntent, code);
    }

    /**
     * Item index 0 is capture and 1 is the gallery. Each is routed to its photo or video variant
     * by attachMode.
     */
    private Dialog createAttachDialog() {
        CharSequence options[] = new CharSequence[]{"Capturar", "Seleccionar de la galería"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Opciones")
                .setItems(options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The 'which' argument contains the index position
                        // of the selected item
                        if (which == 0) {

                            if ("photo".equals(attachMode)) {
                                attachImage();
                            } else {
                                attachVideo();
                            }
                        } else {

                            if ("photo".equals(attachMode)) {
                                selectFile("image", SELECT_IMAGE_FILE);
                            } else {
                                selectFile("video", SELECT_VIDEO_FILE);
                            }
                        }
                    }
                });
        return builder.create();
    }

    /**
     * Dispatches every button and layout click in the screen by view id; unlisted ids do nothing.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btBack:
                finish();
                break;

            case R.id.btSendMessage:
                sendMessage();
                break;

            case R.id.btAttachPhoto:
                attachMode = "photo";
                attachOptions.show();

                break;
            case R.id.btAttachVideo:
                attachMode = "video";
                attachOptions.show();
                break;

            case R.id.goMessageLay:
                writeMessageLay.setVisibility(View.VISIBLE);
                break;
            case R.id.btClose:
                // Closing the panel discards the draft: the keyboard is hidden and cleanForm wipes
                // the text and attachment.
                writeMessageLay.setVisibility(View.GONE);

                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(txBody.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(txSend.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(txTitle.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(txTo.getWindowToken(), 0);

                cleanForm();
                break;


            default:
                break;
        }

    }

    /**
     * Opens a new full-screen translucent dialog that shows the attachment at full size. Type 1
     * loads the image URL; any other type plays the video path. The progress layout hides once the
     * image loads or the video is prepared.
     */
    private void showAttachDialog(String url, int type) {

        attachDialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        View shareView = View.inflate(this, R.layout.message_attach, null);

        LinearLayout imaLay = (LinearLayout) shareView
                .findViewById(R.id.messageImaLay);
        LinearLayout videoLay = (LinearLayout) shareView
                .findViewById(R.id.messageVideoLay);
        final LinearLayout progressLay = (LinearLayout) shareView
                .findViewById(R.id.messageProgressLay);


        final ImageView ima = (ImageView) shareView
                .findViewById(R.id.ivFullImaAttach);
        videoview = (VideoView) shareView
                .findViewById(R.id.vvFullVideoAttach);

        if (type == 1) {


            videoLay.setVisibility(View.GONE);


            // Local settings for the full-size viewer, separate from the preview's field of the
            // same name: memory caching on, no scaling, and the fotofamilia placeholder on
            // failure.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.fotofamilia)
                    .showImageForEmptyUri(R.drawable.fotofamilia)
                    .resetViewBeforeLoading(true).cacheInMemory(true)
                    .imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(50)).build();

            initImageLoader(this);

            imageLoader = ImageLoader.getInstance();

            imageLoader.displayImage(url, ima, options,
                    new SimpleImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri,
                                                     View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri,
                                                    View view, FailReason failReason) {

                            Toast.makeText(getApplicationContext(), "La imagen no pudo ser cargada", 500).show();

                            // A failed image load closes the viewer instead of leaving it on the
                            // progress layout.
                            attachDialog.dismiss();

                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);

                            progressLay.setVisibility(View.GONE);
                        }
                    });


        } else {

            imaLay.setVisibility(View.GONE);

            // The video path has no scheme and is parsed as-is into the URI given to the
            // VideoView.
            Uri uri = Uri.parse(url);

            try {
                // set media controller
                MediaController mediacontroller = new MediaController(this);
                mediacontroller.setAnchorView(videoview);
                videoview.setMediaController(mediacontroller);
                videoview.setVideoURI(uri);

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }

            videoview.requestFocus();

            // Playback starts only after the player is prepared, and the progress layout is hidden
            // at the same moment.
            videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // Close the progress bar and play the video

                public void onPrepared(MediaPlayer mp) {
                    progressLay.setVisibility(View.GONE);
                    videoview.start();


                }
            });


        }


        attachDialog.setContentView(shareView);
        attachDialog.show();

    }

    /**
     * Kept as a field so the prepared listener inside showAttachDialog can start playback.
     */
    private VideoView videoview;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * Configures the shared ImageLoader singleton: one worker thread at reduced priority, FIFO
     * task order, a weak-reference memory cache, and disc cache files named by MD5 and stored as
     * PNGs of at most 800×800.
     */
    public void initImageLoader(Context context) {

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(1)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheExtraOptions(800, 800, Bitmap.CompressFormat.PNG,
                        100, null)

                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .memoryCache(new WeakMemoryCache())
                .build();

        ImageLoader.getInstance().init(config);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the progress dialog before the activity goes away avoids a leaked-window
        // error when a load or send is still in progress.
        if (dialogProgress != null) dialogProgress.dismiss();
        super.onDestroy();
    }
}
