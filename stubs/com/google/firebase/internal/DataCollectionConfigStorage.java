// Stand-in for firebase-common's internal.DataCollectionConfigStorage (Firebase is not served): the data collection default.
package com.google.firebase.internal;

public class DataCollectionConfigStorage {
    public boolean dataCollectionDefaultEnabled;
}
