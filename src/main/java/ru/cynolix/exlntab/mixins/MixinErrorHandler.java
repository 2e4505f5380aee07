/*
 * Logs Mixin prepare and apply errors and writes each one to a report file, so a failing mixin
 * becomes a warning whatever action Mixin proposed. Both callbacks build a message and pass it to
 * logError. logError logs to the shared logger, then appends the time, the message and a
 * hand-built stack trace to a file under logs named by the current second. An IOException while
 * writing is logged rather than thrown back to Mixin.
 */
package ru.cynolix.exlntab.mixins;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinErrorHandler;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class MixinErrorHandler implements IMixinErrorHandler {

    private static final Logger LOGGER = LogManager.getLogger("Chibi-Mixin");

    /**
     * The incoming action is ignored, and WARN is returned for every prepare error, so loading
     * continues past the broken mixin.
     */
    public ErrorAction onPrepareError(IMixinConfig config, Throwable th, IMixinInfo mixin, ErrorAction action) {
        logError("Ошибка при подготовке миксина " + mixin.getName(), th);
        return ErrorAction.WARN;
    }

    public ErrorAction onApplyError(String targetClassName, Throwable th, IMixinInfo mixin, ErrorAction action) {
        logError("Ошибка при применении миксина " + mixin.getName() + " к " + targetClassName, th);
        return ErrorAction.WARN;
    }

    private void logError(String message, Throwable th) {
        LOGGER.error(message, th);
        
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String timestamp = dateFormat.format(new Date());
            // The path is relative to the working directory. The file is named by the time to the
            // second, and errors within the same second are appended to it.
            File errorFile = new File("logs/Chibi-mixin-error-" + timestamp + ".log");
            
            // The parent is the relative logs directory, so it is not null here. The result of
            // mkdirs is not checked, and a directory that could not be made shows up as an
            // IOException from FileWriter.
            if (!errorFile.getParentFile().exists()) {
                errorFile.getParentFile().mkdirs();
            }
            
            try (FileWriter writer = new FileWriter(errorFile, true)) {
                writer.write("Время: " + timestamp + "\n");
                writer.write("Сообщение: " + message + "\n\n");
                writer.write("Трассировка стека:\n");
                writer.write(getStackTraceAsString(th));
            }
            
            LOGGER.info("Подробный отчет об ошибке сохранен в " + errorFile.getAbsolutePath());
        } catch (IOException e) {
            LOGGER.error("Не удалось создать файл с отчетом об ошибке", e);
        }
    }

    /**
     * Builds text in the style of printStackTrace, but recursively. Each cause gets its own full
     * frame list after a Caused by prefix. Suppressed exceptions are not included.
     */
    private String getStackTraceAsString(Throwable th) {
        StringBuilder sb = new StringBuilder();
        sb.append(th.toString()).append("\n");
        for (StackTraceElement element : th.getStackTrace()) {
            sb.append("\tat ").append(element.toString()).append("\n");
        }
        Throwable cause = th.getCause();
        if (cause != null) {
            sb.append("Caused by: ").append(getStackTraceAsString(cause));
        }
        return sb.toString();
    }
}
