// The kinds of PackageSelectionAction that are not in the build: Create's and the mixer's results.
			case 1:
				/**
				 * Case 1 expects the create screen, and any other activity throws
				 * ClassCastException.
				 */
				FemCreateActivity createActivity = (FemCreateActivity) appCompatActivity;
				return FemCreateActivity.onPackageSaved(this.progressDialog, this.dialog, createActivity, this.url, this.emoji, this.adapter, this.binding, (UiState) obj);
			/**
			 * Every kind that reaches default is treated as the mixer screen, with the same fields
			 * passed and obj cast to UiState.
			 */
			default:
				FemMixerActivity mixerActivity = (FemMixerActivity) appCompatActivity;
				return FemMixerActivity.handlePackageInsertResult(this.progressDialog, this.dialog, mixerActivity, this.url,
								this.emoji, this.adapter, this.binding, (UiState) obj);
