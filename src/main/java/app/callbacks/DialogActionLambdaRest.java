// The cases of DialogActionLambda that are not in the build.
    public DialogActionLambda(T8.o_2 context, T8.s_2 payload) { this.kind = 2; this.context = context; this.payload = payload; }
        // Restarts the screen: a new CustomizeActivity gets the view model's pendingIndex under
        // INTENT_KEY, then this one finishes.
        case 1: { ((ConfirmDialog) payload).dismiss(); final CustomizeActivity activity = (CustomizeActivity) context; AdClickLogger.log(activity); int defaultStatus = CustomizeActivity.DEFAULT_STATUS; int pendingIndex = activity.getCustomizeViewModel().pendingIndex; Intent intent = new Intent(activity, CustomizeActivity.class); intent.putExtra("INTENT_KEY", pendingIndex); activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity, com.zenneza.funnyemoji.sticker.mixer.R.anim.slide_in_right, com.zenneza.funnyemoji.sticker.mixer.R.anim.slide_out_left).toBundle()); activity.finish(); return unit; }
        /**
         * The constructor taking o_2 and s_2 stores kind 2 and those two objects, which are cast
         * back here. Every exit passes reader to N8.b_2.c exactly once. A false first read throws
         * the IOException inside the try, so the IOException handler catches it and ends with
         * connection.a(2, 2, e) and a normal return. Any other Throwable gets connection.a(3, 3,
         * null) and is rethrown to the caller.
         */
        default: {
            // Reads the preface and then every frame, closing the connection with codes matching how reading ended
            T8.o_2 connection = (T8.o_2) context; T8.s_2 reader = (T8.s_2) payload;
            // The first read runs with the flag true; a false result there is treated as an I/O
            // failure.
            try { if (!reader.a(true, this)) throw new IOException("Required SETTINGS preface not received"); while (reader.a(false, this)) { } }
            catch (IOException e) { connection.a(2, 2, e); N8.b_2.c(reader); return unit; }
            catch (Throwable e) { connection.a(3, 3, null); N8.b_2.c(reader); throw e; }
            // Reached only when reading returns false without throwing; every exit closes the
            // reader.
            connection.a(1, 9, null); N8.b_2.c(reader); return unit; }
