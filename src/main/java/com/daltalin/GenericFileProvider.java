package com.daltalin;

import androidx.core.content.FileProvider;

//Overriding file provider
public class GenericFileProvider extends FileProvider {
}
