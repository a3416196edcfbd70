/*
 * Data access contract that adds nothing to DbHelper's members.
 */
package com.obrerix.data

import com.obrerix.data.local.DbHelper

interface DataManager : DbHelper {
}
