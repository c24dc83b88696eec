/*
 * Guesses whether the app runs on an emulator by combining four independent checks: build
 * fingerprint keywords, the presence of su and busybox style binaries, a goldfish entry in the
 * kernel's tty driver list, and QEMU device nodes. Any single hit makes isEmulator return true.
 */
package com.syvolix.api;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

class EmulatorDetector
{
    /**
     * 判断是否是模拟器
     * @return true:是模拟器 false:不是模拟器
     */
    public static boolean isEmulator()
    {
        // The checks run in this order and stop at the first match, so the file reads that follow
        // are skipped whenever the fingerprint already matches.
        return checkBuild() || checkFiles() || checkQEmuDriverFile() || checkEmulatorAdbDrivers();
    }

    /**
     * 检测Build信息是否和模拟器相同
     * @return true:是模拟器 false:不是模拟器
     */
    private static boolean checkBuild()
    {
        boolean result = false;
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null)
        {
            // This is a plain substring match anywhere in the fingerprint, so a word such as
            // unknown in any segment is enough to match.
            if (fingerprint.contains("generic") || fingerprint.contains("unknown") || fingerprint.contains("google_sdk")
                || fingerprint.contains("vbox86p") || fingerprint.contains("sdk_gphone"))
            {
                result = true;
            }
        }

        return result;
    }

    /**
     * 检测模拟器上才会有的文件的问题
     * @return true:是模拟器 false:不是模拟器
     */
    private static boolean checkFiles()
    {
        // These paths also appear on rooted or modified system images, so a rooted physical device
        // counts as an emulator here too.
        String[] files = new String[]
        {
            "/system/app/Superuser.apk",
            "/system/xbin/busybox",
            "/system/xbin/su",
            "/system/xbin/which"
        };
        for (String path : files)
        {
            final File file = new File(path);
            if (file.exists())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 检测是否是QEmu驱动
     * @return true:是模拟器 false:不是模拟器
     */
    private static boolean checkQEmuDriverFile()
    {
        final File driverFile = new File("/proc/tty/drivers");
        if (driverFile.exists() && driverFile.canRead())
        {
            final String driverData = readFromFile(driverFile);
            // goldfish is the name of the emulator's virtual hardware; a null read result counts
            // as not found.
            if (driverData != null && driverData.contains("goldfish"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测是否存在模拟器的adb驱动文件
     * @return true:是模拟器 false:不是模拟器
     */
    private static boolean checkEmulatorAdbDrivers()
    {
        String[] fileDrivers = new String[]{
            "/dev/socket/qemud",
            "/dev/qemu_pipe"
        };
        for (String path : fileDrivers)
        {
            final File file = new File(path);
            if (file.exists())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 读文件中的信息
     */
    private static String readFromFile(File file)
    {
        StringBuilder allLine = new StringBuilder();
        try
        {
            // Lines are joined without separators, which is enough for the substring test above;
            // any IOException yields null instead of partial text.
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null)
            {
                allLine.append(line);
            }
            reader.close();
        }
        catch (IOException e)
        {
            return null;
        }
        return allLine.toString();
    }
}
