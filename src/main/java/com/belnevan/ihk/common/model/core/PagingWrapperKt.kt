package com.belnevan.ihk.common.model.core
