/*
 * Copies the existing database file named by oldDBName into a new database encrypted with passwd,
 * using the database library's attach-and-export sequence. A missing old file makes the call
 * return without doing anything. Every exception is printed and then swallowed, so the caller gets
 * no sign of failure.
 */
package com.fenvetix.library.util;

import android.content.Context;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

public class DBUtil {

    /**
     * 创建并初始化数据库
     *
     * @param context
     *            上下文环境
     * @param newDbName
     *            新建需要加密的数据库名
     * @param oldDBName
     *            从old中迁移的数据库的名字
     * @param passwd
     *            需要进行设置的加密密码
     */
    public static void migrateDatabase(Context context, String newDbName, String oldDBName, String passwd) {
        try {
            File oldDB = context.getDatabasePath(oldDBName);
            if (!oldDB.exists()) {
                return;
            }
            // Opened with an empty key, so the old file is read as an unencrypted database.
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(oldDB, "", null);// 打开老的数据库
            try {
            File newDB = context.getDatabasePath(newDbName);// 获取新的数据的名字
            // 密码中的单引号需转义，避免破坏 SQL 字符串
            database.rawExecSQL(String.format("ATTACH DATABASE '%s' as %s KEY '%s';", newDB.getAbsolutePath(),
                    newDbName.split("\\.")[0], passwd == null ? null : passwd.replace("'", "''")));
            // Copies the old database's schema and data into the attached, keyed database.
            database.rawExecSQL("SELECT sqlcipher_export('" + newDbName.split("\\.")[0] + "');");
            database.rawExecSQL("DETACH DATABASE " + newDbName.split("\\.")[0] + ";");
            // Reopens the new file with passwd and closes it at once.
            SQLiteDatabase encdb = SQLiteDatabase.openOrCreateDatabase(newDB, passwd, null);
            encdb.close();
            } finally {
                database.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
