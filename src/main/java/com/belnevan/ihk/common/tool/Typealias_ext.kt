package com.belnevan.ihk.common.tool
