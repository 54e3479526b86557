package sqlbatch;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs a batch of SQL statements on one database, in the order given. Used by the database
 * migrations, which already run inside Room's migration transaction, so a failing statement aborts
 * the whole migration.
 */
public final class SqlBatchExecutor {

  private SqlBatchExecutor() {
  }

  public static void execAll(SupportSQLiteDatabase database, String... statements) {
    for (String statement : statements) {
      database.execSQL(statement);
    }
  }
}
